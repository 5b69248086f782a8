/*
 * Small numeric helpers: three-way comparisons returning -1, 0 or 1, a percentage of a maximum,
 * and nullIf overloads that return null when a flag is set.
 */
package id.code.commons.android.utility;

public class NumberUtility {

    public static double compare(double first, double second) {
        // NaN fails both tests, so compare(NaN, 1) returns 1.
        return first < second ? -1
                : first == second ? 0 : 1;
    }

    public static int compare(int first, int second) {
        return first < second ? -1
                : first == second ? 0 : 1;
    }

    public static int compare(long first, long second) {
        return first < second ? -1
                : first == second ? 0 : 1;
    }

    public static float getPercentage(double value, double max) {
        // E.g. 25 of 200 gives 12.5; a max of 0 gives infinity or NaN.
        return (float) ((value / max) * 100);
    }

    public static Double nullIf(Double num, boolean condition) {
        return condition || num == null ? null : num;
    }

    public static Integer nullIf(Integer num, boolean condition) {
        return condition || num == null ? null : num;
    }

    public static Long nullIf(Long aLong, boolean b) {
        return b || aLong == null ? null : aLong;
    }
}

/*
 * Null-tolerant helpers for lists and arrays: bounded get with a fallback, last element, emptiness
 * checks and linear searches. Each search scans from index 0 and returns the first match. The
 * findPosition overloads let a null target match a null element and return a caller-chosen default
 * when nothing matches, while find compares BaseModel ids and returns -1.
 */
package id.code.commons.android.utility;

import id.code.commons.android.model.BaseModel;

import java.util.Comparator;
import java.util.List;

public class CollectionUtility {

    /**
     * Falls back for a null list or an out-of-range index: with three items, positions -1 and 3
     * both return defaultElement, while position 2 returns the last item.
     */
    public static <T> T getOrDefault (List<T> list, int position, T defaultElement) {
        return list == null || position < 0
                || list.size() <= position ? defaultElement
                : list.get(position);
    }

    public static <T> T getLastItems(List<T> list) {
        // Returns null for a null or empty list, which a caller cannot tell apart from a stored
        // null last element.
        return list == null || list.size() == 0 ? null : list.get(list.size() - 1);
    }

    public static <T> T getLastItems(T[] list) {
        return list == null || list.length == 0 ? null : list[list.length - 1];
    }

    public static <T> boolean isEmpty(T[] list) {
        return list == null || list.length == 0;
    }

    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Matches on id alone, so models of different types with equal ids count as equal; the list,
     * the model and each scanned element must be non-null.
     */
    public static <T1 extends BaseModel, T2 extends BaseModel> int find(
            List<T1> list, T2 model) {

        final int size = list.size();
        for(int i = 0; i < size; i++) {
            if (list.get(i).getId() == model.getId()) {
                return i;
            }
        }
        return -1;
    }

    public static <T> int findPosition(
            List<T> list, T conditionElement, int defaultPosition) {

        final int size = list.size();
        for(int i = 0; i < size; i++) {
            T element = list.get(i);
            if (conditionElement == null
                    && element == null) {
                return i;
            }

            if (conditionElement != null
                    && conditionElement.equals(element)) {
                return i;
            }
        }
        return defaultPosition;
    }

    /**
     * With a null target only a null element matches and the comparator is never called; otherwise
     * the comparator gets the target first and may receive null elements.
     */
    public static <T> int findPosition(
            List<T> list, T conditionElement, int defaultPosition, Comparator<T> comparator) {

        final int size = list.size();
        for(int i = 0; i < size; i++) {
            T element = list.get(i);
            if (conditionElement == null
                    && element == null) {
                return i;
            }

            if (conditionElement != null
                    && comparator.compare(conditionElement, element) == 0) {
                return i;
            }
        }
        return defaultPosition;
    }

    /**
     * Array form of the equals-based search; a null array throws.
     */
    public static <T> int findPosition(
            T[] list, T conditionElement, int defaultPosition) {

        final int size = list.length;
        for(int i = 0; i < size; i++) {
            T element = list[i];
            if (conditionElement == null
                    && element == null) {
                return i;
            }

            if (conditionElement != null
                    && conditionElement.equals(element)) {
                return i;
            }
        }
        return defaultPosition;
    }

    public static <T> int findPosition(
            T[] list, T conditionElement, int defaultPosition, Comparator<T> comparator) {

        final int size = list.length;
        for(int i = 0; i < size; i++) {
            T element = list[i];
            if (conditionElement == null
                    && element == null) {
                return i;
            }

            if (conditionElement != null
                    && comparator.compare(conditionElement, element) == 0) {
                return i;
            }
        }
        return defaultPosition;
    }
}

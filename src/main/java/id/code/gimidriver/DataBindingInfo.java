/*
 * Declares an empty class with no members, and its annotation suppresses all warnings.
 */
package id.code.gimidriver;

@SuppressWarnings("all")
public class DataBindingInfo {
}

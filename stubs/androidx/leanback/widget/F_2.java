/*
 * Stand-in for the leanback search bar's helper that holds its search bar a.
 */
package androidx.leanback.widget;

public class F_2 {
    public final SearchBar a;

    public F_2(SearchBar bar) {
        a = bar;
    }
}

// Stand-in for the ad-measurement library's view kinds: parent of an ad, possible obstruction, under an ad.
package c.e.a.a.a.k;

public enum d_2 {
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW
}

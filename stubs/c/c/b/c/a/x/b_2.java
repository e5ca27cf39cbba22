// Stand-in for Google Mobile Ads' initialisation status, handed to the c_2 listener.
package c.c.b.c.a.x;

public class b_2 {
}

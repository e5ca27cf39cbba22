// Stand-in for AndroidX Fragment's FragmentManager type (obfuscated b.m.a.j); k is the working one.
package b.m.a;

public abstract class j {
}

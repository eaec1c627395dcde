/*
 * Immutable, serializable three-value tuple with null-tolerant equality over all three values and
 * an XOR-based hash.
 */
package in.slike.player.v3core.utils;

import java.io.Serializable;
import java.util.Objects;

public class Triplet<F, S, T> implements Serializable {
    private static final long serialVersionUID = -299002035708790498L;

    public final F first;
    public final S second;
    public final T third;

    public Triplet(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> Triplet<A, B, C> create(A a, B b, C c) {
        return new Triplet<>(a, b, c);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Triplet)) {
            return false;
        }

        Triplet p = (Triplet) o;
        // A raw cast lets triplets with different type arguments compare equal when their values
        // match.
        return Objects.equals(p.first, first) && Objects.equals(p.second, second) && Objects.equals(p.third, third);
    }

    @Override
    public int hashCode() {
        // The parentheses nest the third value's hash inside the second's branch. When second is
        // null, third is left out of the hash, so (a, null, x) and (a, null, y) collide, which is
        // still consistent with equals.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode() ^ (third == null ? 0 : third.hashCode()));
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + " " + third + "}";
    }
}

/*
 * Immutable, serializable two-value tuple whose equality and hash are based on both values. Null
 * values are allowed.
 */
package in.slike.player.v3core.utils;

import java.io.Serializable;
import java.util.Objects;

public class Pair<F, S> implements Serializable {
    private static final long serialVersionUID = -299002035708790498L;

    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> create(A a, B b) {
        return new Pair<>(a, b);
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof check rejects null. The raw cast compares against any Pair, whatever its
        // type arguments.
        if (!(o instanceof Pair)) {
            return false;
        }

        Pair p = (Pair) o;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR keeps the hash consistent with equals, but swapped pairs collide. For example, (a,
        // b) and (b, a) hash the same, and (x, x) hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}

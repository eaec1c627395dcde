/*
 * Empty abstract base with no members; it can be subclassed but not instantiated directly.
 */
package in.til.core.integrations;

public abstract class Integration {

}

/*
 * Marker interface that adds nothing to BaseContract and is marked deprecated.
 */
package app.example;

@Deprecated
public interface LegacyContract extends BaseContract {
}

/*
 * Marker Binder interface that adds no methods of its own to IInterface.
 */
package app.example;

import android.os.IInterface;

public interface AdMapperInterface extends IInterface {

}

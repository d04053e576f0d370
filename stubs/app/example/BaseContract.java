// Stand-in for the SDKs' base contract.
package app.example;

public interface BaseContract {
}

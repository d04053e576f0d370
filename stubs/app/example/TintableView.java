// Stand-in for the support library's tintable background view contract.
package app.example;

public interface TintableView {
}

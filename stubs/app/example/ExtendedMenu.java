// Stand-in for the support library's extended menu contract.
package app.example;

public interface ExtendedMenu {
}

// Stand-in for the SDKs' @AdComponent marker annotation: a plain annotation.
package app.example;

public @interface AdComponent {
}

// Stand-in for the SDKs' @Hide marker annotation: a plain annotation.
package app.example;

public @interface Hide {
}

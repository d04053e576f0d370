// Stand-in for the SDKs' @Keep marker annotation: a plain annotation.
package app.example;

public @interface Keep {
}

// Stand-in for the SDKs' background task.
package app.example;

public interface Task extends Runnable {
}

/*
 * Stand-in for the reader engine's page listener, which no registry here serves.
 */
package readbook.engine.core.listener;

public interface PageChangeListener {

    void onChange(int page, int pages, float progress);
}

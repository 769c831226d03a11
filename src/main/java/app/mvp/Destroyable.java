package app.mvp;

/**
 * Implementers release held resources when destroy is called.
 */
public interface Destroyable {

    /**
     * do destroy actions here, close resources
     */
    void destroy();

}

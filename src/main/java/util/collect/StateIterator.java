/*
 * Base for lazily computed iterators. Subclasses implement computeNext, which must call setNext
 * with a value or setDone before returning. hasNext computes at most one value ahead and caches
 * it, and next hands out that cached value or computes one on demand.
 */
package util.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

import util.markers.KMappedMarker;

public abstract class StateIterator implements Iterator, KMappedMarker {

    private Object value;
    // 0: not computed, 1: value ready, 2: done, 3: failed
    private int state = 0;

    @Override
    public Object next() {

        // In state 0 or 3, next computes a value itself; after setDone, it throws
        // NoSuchElementException.
        switch(this.state) {
            case 1:
                this.state = 0;
                return this.value;
            case 2:
                break;
            default:
                if (this.tryToComputeNext()) {
                    this.state = 0;
                    return this.value;
                }
        }

        throw new NoSuchElementException();
    }

    @Override
    public boolean hasNext() {

        boolean result;
        switch(this.state) {
            case 0:
                result = this.tryToComputeNext();
                break;
            case 1:
                result = true;
                break;
            case 2:
                result = false;
                break;
            default:
                throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
        }

        return result;
    }

    protected abstract void computeNext();

    /**
     * The state is set to failed before computeNext runs, so a computeNext that calls neither
     * setNext nor setDone leaves it at 3, and hasNext then throws.
     */
    private boolean tryToComputeNext() {
        this.state = 3;
        this.computeNext();
        return this.state == 1;
    }

    protected final void setDone() {
        this.state = 2;
    }

    protected final void setNext(Object value) {
        this.value = value;
        this.state = 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

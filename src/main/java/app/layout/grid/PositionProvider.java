package app.layout.grid;

import android.graphics.Point;

/**
 * Where the item at an index of a grid sits, and how far it reaches (its size).
 */
public interface PositionProvider {

    Point getPosition(int index);

    /**
     * Takes the same index as getPosition, so both Points describe one item.
     */
    Point getOffset(int index);
}

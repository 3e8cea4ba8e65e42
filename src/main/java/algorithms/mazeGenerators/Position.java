/*
 * Holds an immutable row and column pair that compares and hashes by value, so it can serve as a
 * key in hash sets and maps.
 */
package algorithms.mazeGenerators;

import java.io.Serializable;
import java.util.Objects;

/**
 * A cell of the maze by row and column; equal positions hash alike, so states match by position.
 */
public class Position implements Serializable {
    private int rowIndex;
    private int columnIndex;

    public Position(int rowIndex, int columnIndex){
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    /**
     * Copies the indices, so the new position is independent of the one passed in.
     */
    public Position(Position copyPosition){
        this(copyPosition.rowIndex, copyPosition.columnIndex);
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses a class comparison rather than instanceof, so a subclass instance never equals a
        // plain Position even with the same indices.
        if (o == null || getClass() != o.getClass()) return false;
        Position position = (Position) o;
        return rowIndex == position.rowIndex && columnIndex == position.columnIndex;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal positions always land in the
        // same bucket.
        return Objects.hash(rowIndex, columnIndex);
    }

    /**
     * Row and column such as {2,4}; the server puts it in cache file names.
     */
    @Override
    public String toString() {
        return "{" + rowIndex + "," + columnIndex + "}";
    }
}

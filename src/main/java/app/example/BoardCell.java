package app.example;

import java.util.ArrayList;

/**
 * One tile of the snakes-and-ladders board: its column and row on the screen grid, the tile
 * number shown on it, and the snake or ladder that starts there. Paths are lists of 0-based tile
 * indices; a getter returns null for a cell that has no such path.
 */
public class BoardCell {
    public final int x;
    public final int y;
    public final Integer tag;
    public boolean snake;
    public boolean ladder;
    public int destination;
    public ArrayList<Integer> snakePath;
    public ArrayList<Integer> ladderPath;

    public BoardCell(int x, int y, Integer tag) {
        this.x = x;
        this.y = y;
        this.tag = tag;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public Integer getTag() {
        return this.tag;
    }

    public void setSnake(boolean snake) {
        this.snake = snake;
    }

    public boolean isSnake() {
        return this.snake;
    }

    public void setLadder(boolean ladder) {
        this.ladder = ladder;
    }

    public boolean isLadder() {
        return this.ladder;
    }

    /** The tile number the snake or ladder leads to; the shown tile number stays. */
    public void setDestination(int destination) {
        this.destination = destination;
    }

    public void setSnakePath(ArrayList<Integer> snakePath) {
        this.snakePath = snakePath;
    }

    public ArrayList<Integer> getSnakePath() {
        return this.snakePath;
    }

    public void setLadderPath(ArrayList<Integer> ladderPath) {
        this.ladderPath = ladderPath;
    }

    public ArrayList<Integer> getLadderPath() {
        return this.ladderPath;
    }
}

/*
 * Draws and runs a four-player snakes-and-ladders board on an Android view. initialize lays out
 * 100 cells, marks seven snake cells and five ladder cells, builds the paints and dice images, and
 * starts a redraw loop that repaints every frameDelay. A tap on the dice calls play(), a state
 * machine keyed on turnState that TurnHandler calls again after each delay: it picks a shuffle
 * count, shuffles the dice, walks the current piece one cell per step, then applies a snake or
 * ladder jump and passes the turn. onDraw reads the shared fields (playerPositions, currentPlayer,
 * diceValue, canTouch, gameOver) each frame, so it shows whatever step play() last reached.
 * canTouch stays false from the accepted tap until the turn ends, which blocks further rolls.
 */
package com.braroza.ludogame;

import app.example.BoardCell;
import app.example.CellSprites;
import app.example.LookupTables;
import app.example.SoundPlayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.ludogamr.ludo.ludogame.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MultiPlayerView extends View {
    public Context         context;
    /**
     * Indexed by player: 0 yellow, 1 green, 2 blue, 3 red, the same order as playerColors. Filled
     * in by initialize; onDraw uses them for the strip discs and the pieces.
     */
    public Paint[]         fillPaints                  = new Paint[4];
    /**
     * Outline versions in the same player order; onDraw frames the landing cell with the current
     * player's entry while a turn is running.
     */
    public Paint[]         strokePaints                = new Paint[4];
    public Paint           goldFillPaint;
    public Paint           goldTextPaint;
    public Paint           greenFillPaint;
    public Paint           blueFillPaint;
    public Paint           blackStrokePaint;
    public Paint           yellowBgPaint;
    public Paint           pinkPaint;
    public Paint           lightGreenPaint;
    public Paint           mintPaint;

    public Paint           gridPaint;
    public Paint           yellowFillPaint;
    public Paint           redFillPaint;
    public Paint           yellowStrokePaint;
    public Paint           greenStrokePaint;
    public Paint           blueStrokePaint;
    public Paint           redStrokePaintAlt;
    public Paint           lightPinkPaint;
    public Paint           textPaint;
    public Paint           yellowTextPaint;
    public Paint           redTextPaint;

    public Paint           yellowPathPaint;
    public Paint           redStrokePaint;
    public Paint           blackPathPaint;
    public Paint           orangePathPaint;
    public Paint           blackFillPaint;
    public Paint           blackTextPaint;
    /**
     * Both paths are shared by every snake: drawSnakes resets them before building each one.
     * curvePath gets the same curves as path but without the marker circles.
     */
    public Path            path;
    public Path            curvePath;

    /**
     * Each entry is one player's index into tiles, so 0 is the cell tagged 1 and 99 the cell
     * tagged 100. The order matches playerColors, fillPaints and strokePaints.
     */
    public Integer[] playerPositions       = {0, 0, 0, 0};
    public String[]  playerColors          = {"YELLOW", "GREEN", "BLUE", "RED"};
    public Integer         playerCount             = 4;     //actual number of players
    /**
     * Taken from the screen's display metrics, not from this view's measured size, as width / 11
     * and height / 18. The board uses columns 0 to 9 and rows 2 to 11, and the dice strip uses
     * rows 12 to 14.
     */
    public float           cellWidth, cellHeight;
    public Integer currentPlayer           = 0;     //index of current player
    public Integer pieceStart              = 0;     //starting position of current player
    public Integer moveCount               = 0;     //stores iterations
    public Integer pathStepIndex           = 0;     //index into the selected snake or ladder path
    public Integer turnState               = 0;     //turn state
    public long    frameDelay                  = 100; //delay between the display of frame to frame
    public long    moveDelay                   = 400; //delay before the start of next step
    public long    turnDelay                   = 300; //delay before the next phase of a turn
    public long    rollDelay                   = 200; //delay between the dice random display number
    public long    timeoutDelay                = 1200; //timeout delay
    public Integer rollCount               = 0; //number of times the dice has been rolled, initially 0
    public Integer rollTarget              = 0; //number of times the dice can be rolled in the current turn
    public Integer winner                  = 0;    //index of the winning player
    public Integer diceValue               = 1; //value of the dice, initially 1
    public int     blinkPhase              = 0; //not a boolean
    public Boolean gameOver                = false;
    public Boolean canTouch                = true;
    /**
     * Holds 100 cells in play order, so a cell's list index is its tag minus one; initialize
     * builds it once.
     */
    public ArrayList<BoardCell> tiles;
    /**
     * The snake or ladder path chosen in case 3 of play(), or null when the landed cell has
     * neither. Its entries are indices into tiles.
     */
    public ArrayList<Integer> selectedPathTiles;

    /**
     * Both handlers use the no-argument Handler constructor, so their messages run on the looper
     * of the thread that builds the view. Each uses only message 0.
     */
    public TurnHandler    turnHandler    = new TurnHandler();
    public RedrawHandler  redrawHandler  = new RedrawHandler();
    /**
     * Keys 1 to 6 match diceValue; onDraw picks the image for the current value each frame, so
     * diceValue must stay in that range.
     */
    public HashMap<Integer, Drawable> diceDrawables = new HashMap<Integer, Drawable>();

    public MultiPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initialize();
    }

    public MultiPlayerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        initialize();
    }

    public MultiPlayerView(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    /**
     * Called by all three constructors. It builds the board model, the paints and the dice images,
     * then starts the repaint loop. Cell size comes from the screen, so a 1080 x 1920 display
     * gives cellWidth 98.18 and cellHeight 106.67.
     */
    public void initialize() {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        cellWidth = displayMetrics.widthPixels / 11f;
        cellHeight = displayMetrics.heightPixels / 18f;
        float f = this.getResources().getDimension(R.dimen.snk_lad_stroke_width);
        int j = this.getResources().getDimensionPixelSize(R.dimen.snk_lad_number_size);
        this.path = new Path();
        this.curvePath = new Path();
        tiles = new ArrayList();
        // Rows run from y = 11 up to y = 2 and alternate direction, so the numbering snakes back
        // and forth. For example, index 0 is at (0, 11) with tag 1, index 10 is at (9, 10) with
        // tag 11, and index 99 is at (0, 2) with tag 100.
        Integer tileNumber = 1;
        for (int x = 0; x < 10; x++)
            tiles.add(new BoardCell(x, 11, tileNumber++));
        for (int x = 9; x >= 0; x--)
            tiles.add(new BoardCell(x, 10, tileNumber++));
        for (int x = 0; x < 10; x++)
            tiles.add(new BoardCell(x, 9, tileNumber++));
        for (int x = 9; x >= 0; x--)
            tiles.add(new BoardCell(x, 8, tileNumber++));
        for (int x = 0; x < 10; x++)
            tiles.add(new BoardCell(x, 7, tileNumber++));
        for (int x = 9; x >= 0; x--)
            tiles.add(new BoardCell(x, 6, tileNumber++));
        for (int x = 0; x < 10; x++)
            tiles.add(new BoardCell(x, 5, tileNumber++));
        for (int x = 9; x >= 0; x--)
            tiles.add(new BoardCell(x, 4, tileNumber++));
        for (int x = 0; x < 10; x++)
            tiles.add(new BoardCell(x, 3, tileNumber++));
        for (int x = 9; x >= 0; x--)
            tiles.add(new BoardCell(x, 2, tileNumber++));
        // tiles.get(n) is the cell tagged n + 1, so index 98 is tag 99. play() moves a piece to
        // the last entry of the cell's path; it does not read the destination set here.
        BoardCell cell = tiles.get(98);
        cell.setSnake(true);
        cell.setDestination(11);
        cell.setSnakePath(CellSprites.snakeFrom99);
        cell = tiles.get(41);
        cell.setSnake(true);
        cell.setDestination(20);
        cell.setSnakePath(CellSprites.snakeFrom42);
        cell = tiles.get(91);
        cell.setSnake(true);
        cell.setDestination(52);
        cell.setSnakePath(CellSprites.snakeFrom92);
        cell = tiles.get(23);
        cell.setSnake(true);
        cell.setDestination(1);
        cell.setSnakePath(CellSprites.snakeFrom24);
        cell = tiles.get(70);
        cell.setSnake(true);
        cell.setDestination(48);
        cell.setSnakePath(CellSprites.snakeFrom71);
        cell = tiles.get(79);
        cell.setSnake(true);
        cell.setDestination(44);
        cell.setSnakePath(CellSprites.snakeFrom80);
        cell = tiles.get(36);
        cell.setSnake(true);
        cell.setDestination(14);
        cell.setSnakePath(CellSprites.snakeFrom37);
        // Ladder cells are set up the same way. drawLadders uses only the first and last path
        // entries for the rails and the path length for the rung count.
        cell = tiles.get(22);
        cell.setLadder(true);
        cell.setDestination(76);
        cell.setLadderPath(LookupTables.ladderFrom23);
        cell = tiles.get(66);
        cell.setLadder(true);
        cell.setDestination(94);
        cell.setLadderPath(LookupTables.ladderFrom67);
        cell = tiles.get(32);
        cell.setLadder(true);
        cell.setDestination(53);
        cell.setLadderPath(LookupTables.ladderFrom33);
        cell = tiles.get(6);
        cell.setLadder(true);
        cell.setDestination(27);
        cell.setLadderPath(LookupTables.ladderFrom7);
        cell = tiles.get(51);
        cell.setLadder(true);
        cell.setDestination(87);
        cell.setLadderPath(LookupTables.ladderFrom52);
        // Stroke width also matters for the FILL paints below: Canvas.drawLine always strokes, so
        // the ladder rails drawn with these paints take their thickness from it.
        gridPaint = new Paint();
        gridPaint.setStrokeWidth(1);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.BLACK);
        gridPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        yellowFillPaint = new Paint();
        yellowFillPaint.setStrokeWidth(6);
        yellowFillPaint.setStyle(Paint.Style.FILL);
        yellowFillPaint.setColor(Color.YELLOW);
        yellowFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        greenFillPaint = new Paint();
        greenFillPaint.setStrokeWidth(6);
        greenFillPaint.setStyle(Paint.Style.FILL);
        greenFillPaint.setColor(Color.GREEN);
        greenFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        blueFillPaint = new Paint();
        blueFillPaint.setStrokeWidth(6);
        blueFillPaint.setStyle(Paint.Style.FILL);
        blueFillPaint.setColor(Color.BLUE);
        blueFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        redFillPaint = new Paint();
        redFillPaint.setStrokeWidth(6);
        redFillPaint.setStyle(Paint.Style.FILL);
        redFillPaint.setColor(Color.RED);
        redFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // This order has to match playerColors and the turn indices in play().
        fillPaints[0] = yellowFillPaint;
        fillPaints[1] = greenFillPaint;
        fillPaints[2] = blueFillPaint;
        fillPaints[3] = redFillPaint;

        yellowStrokePaint = new Paint();
        yellowStrokePaint.setStrokeWidth(6);
        yellowStrokePaint.setStyle(Paint.Style.STROKE);
        yellowStrokePaint.setColor(Color.YELLOW);
        yellowStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        greenStrokePaint = new Paint();
        greenStrokePaint.setStrokeWidth(6);
        greenStrokePaint.setStyle(Paint.Style.STROKE);
        greenStrokePaint.setColor(Color.GREEN);
        greenStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        blueStrokePaint = new Paint();
        blueStrokePaint.setStrokeWidth(6);
        blueStrokePaint.setStyle(Paint.Style.STROKE);
        blueStrokePaint.setColor(Color.BLUE);
        blueStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        redStrokePaintAlt = new Paint();
        redStrokePaintAlt.setStrokeWidth(6);
        redStrokePaintAlt.setStyle(Paint.Style.STROKE);
        redStrokePaintAlt.setColor(Color.RED);
        redStrokePaintAlt.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaints[0] = yellowStrokePaint;
        strokePaints[1] = greenStrokePaint;
        strokePaints[2] = blueStrokePaint;
        strokePaints[3] = redStrokePaintAlt;

        lightPinkPaint = new Paint();
        lightPinkPaint.setStyle(Paint.Style.FILL);
        lightPinkPaint.setColor(this.getResources().getColor(R.color.q_FCE4EC));
        lightPinkPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        pinkPaint = new Paint();
        pinkPaint.setStyle(Paint.Style.FILL);
        pinkPaint.setColor(this.getResources().getColor(R.color.q_E91E63));
        pinkPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        yellowTextPaint = new Paint();
        yellowTextPaint.setStrokeWidth(4);
        yellowTextPaint.setColor(Color.YELLOW);
        yellowTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        yellowTextPaint.setTextSize(24);
        yellowTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        redTextPaint = new Paint();
        redTextPaint.setStrokeWidth(4);
        redTextPaint.setColor(Color.RED);
        redTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        redTextPaint.setTextSize(24);
        redTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint();
        // Stroke width and text size come from dimension resources, so the cell numbers and the
        // winner text scale with the resource values.
        textPaint.setStrokeWidth(f);
        textPaint.setColor(this.getResources().getColor(R.color.q_424242));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(j);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        blackTextPaint = new Paint();
        blackTextPaint.setStrokeWidth(3);
        blackTextPaint.setColor(Color.BLACK);
        blackTextPaint.setStyle(Paint.Style.STROKE);
        blackTextPaint.setTextSize(20);
        blackTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // lightGreenPaint (12), orangePathPaint (8) and yellowPathPaint (2) are drawn in turn over
        // a 15 px black stroke in drawSnakes. Each narrower stroke sits inside the wider one,
        // which gives a snake its banded edges.
        lightGreenPaint = new Paint();
        lightGreenPaint.setStrokeWidth(12);
        lightGreenPaint.setColor(this.getResources().getColor(R.color.q_8BC34A));
        lightGreenPaint.setStyle(Paint.Style.STROKE);
        lightGreenPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        redStrokePaint = new Paint();
        redStrokePaint.setStrokeWidth(6);
        redStrokePaint.setColor(Color.RED);
        redStrokePaint.setStyle(Paint.Style.STROKE);
        redStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        blackPathPaint = new Paint();
        blackPathPaint.setStrokeWidth(2);
        blackPathPaint.setColor(Color.BLACK);
        blackPathPaint.setStyle(Paint.Style.STROKE);
        blackPathPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        yellowPathPaint = new Paint();
        yellowPathPaint.setStrokeWidth(2);
        yellowPathPaint.setColor(this.getResources().getColor(R.color.q_fec611));
        yellowPathPaint.setStyle(Paint.Style.STROKE);
        yellowPathPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        orangePathPaint = new Paint();
        orangePathPaint.setStrokeWidth(8);
        orangePathPaint.setColor(this.getResources().getColor(R.color.q_ff582d));
        orangePathPaint.setStyle(Paint.Style.STROKE);
        orangePathPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        goldFillPaint = new Paint();
        goldFillPaint.setStrokeWidth(6);
        goldFillPaint.setColor(this.getResources().getColor(R.color.q_feca00));
        goldFillPaint.setStyle(Paint.Style.FILL);
        goldFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Used for the first ladder pass: 8 px black lines under the 6 px goldFillPaint lines
        // leave a 1 px black border on each side of every rail and rung.
        blackFillPaint = new Paint();
        blackFillPaint.setStrokeWidth(8);
        blackFillPaint.setColor(Color.BLACK);
        blackFillPaint.setStyle(Paint.Style.FILL);
        blackFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        yellowBgPaint = new Paint();
        yellowBgPaint.setStrokeWidth(6);
        yellowBgPaint.setColor(Color.YELLOW);
        yellowBgPaint.setStyle(Paint.Style.FILL);
        yellowBgPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        blackStrokePaint = new Paint();
        blackStrokePaint.setStrokeWidth(6);
        blackStrokePaint.setColor(Color.BLACK);
        blackStrokePaint.setStyle(Paint.Style.STROKE);
        blackStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        goldTextPaint = new Paint();
        goldTextPaint.setStrokeWidth(4);
        goldTextPaint.setColor(this.getResources().getColor(R.color.q_feca00));
        goldTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        goldTextPaint.setTextSize(24);
        goldTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mintPaint = new Paint();
        mintPaint.setStrokeWidth(4);
        mintPaint.setColor(this.getResources().getColor(R.color.q_b6fcd5));
        mintPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mintPaint.setTextSize(24);
        mintPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // The dice image box reaches 0.7 cell either side of the dice centre (5 cell widths, 13
        // cell heights). With cellWidth 98.18, left = (int) 422.2 = 422 and right = (int) 559.6 =
        // 559.
        int left = (int) (cellWidth * 5 - cellWidth * 7 / 10);
        int top = (int) (cellHeight * 13 - cellHeight * 7 / 10);
        int right = (int) (cellWidth * 5 + cellWidth * 7 / 10);
        int bottom = (int) (cellHeight * 13 + cellHeight * 7 / 10);

        Drawable drawable1 = context.getResources().getDrawable(R.drawable.icv_dice_one);
        Drawable drawable2 = context.getResources().getDrawable(R.drawable.icv_dice_two);
        Drawable drawable3 = context.getResources().getDrawable(R.drawable.icv_dice_three);
        Drawable drawable4 = context.getResources().getDrawable(R.drawable.icv_dice_four);
        Drawable drawable5 = context.getResources().getDrawable(R.drawable.icv_dice_five);
        Drawable drawable6 = context.getResources().getDrawable(R.drawable.icv_dice_six);
        drawable1.setBounds(left, top, right, bottom);
        drawable2.setBounds(left, top, right, bottom);
        drawable3.setBounds(left, top, right, bottom);
        drawable4.setBounds(left, top, right, bottom);
        drawable5.setBounds(left, top, right, bottom);
        drawable6.setBounds(left, top, right, bottom);
        diceDrawables.put(1, drawable1);
        diceDrawables.put(2, drawable2);
        diceDrawables.put(3, drawable3);
        diceDrawables.put(4, drawable4);
        diceDrawables.put(5, drawable5);
        diceDrawables.put(6, drawable6);
        // Starts the self-repeating repaint; onDetachedFromWindow stops it.
        scheduleRedraw();
    }

    /**
     * Paints every cell as a filled rectangle, then its black outline, then its tag number. Cells
     * are placed by their grid x and y times the cell size.
     */
    public final void drawTiles(Canvas canvas) {
        for (Integer i = 0; i < tiles.size(); i++) {
            BoardCell cell = tiles.get(i);
            // Shades alternate by list index. Because rows reverse direction, the same shade lines
            // up in columns rather than in a checkerboard.
            Paint paint = ((i % 2) == 0 ? lightPinkPaint : pinkPaint);
            canvas.drawRect(cell.getX() * cellWidth, cell.getY() * cellHeight, cell.getX() * cellWidth + cellWidth, cell.getY() * cellHeight + cellHeight, paint);
            canvas.drawRect(cell.getX() * cellWidth, cell.getY() * cellHeight, cell.getX() * cellWidth + cellWidth, cell.getY() * cellHeight + cellHeight, gridPaint);
            // The number starts a quarter-cell in from the left and sits at the cell's vertical
            // middle, which is the text baseline.
            canvas.drawText(cell.getTag().toString(), cell.getX() * cellWidth + cellWidth / 4, cell.getY() * cellHeight + cellHeight / 2, textPaint);
        }
    }

    /**
     * Draws a ladder for each cell whose ladder path is set. Only the path's first and last
     * entries place the rails, and its length sets the number of rungs.
     */
    public final void drawLadders(Canvas canvas) {
        Paint paintUsed = null;
        for (BoardCell cell : tiles) {
            ArrayList<Integer> ladder = cell.getLadderPath();
            if (ladder == null)
                continue;

            // Pass 0 draws in black and pass 1 draws the same lines in gold on top, which outlines
            // each ladder.
            for (int layers = 0; layers < 2; layers++) {
                if (layers == 0)
                    paintUsed = blackFillPaint;
                else if (layers == 1)
                    paintUsed = goldFillPaint;
                // Rails run between the start and end cell centres, one at a quarter and one at
                // three quarters of the cell width.
                BoardCell start = tiles.get(ladder.get(0));
                BoardCell end = tiles.get(ladder.get(ladder.size() - 1));
                canvas.drawLine(start.getX() * cellWidth + cellWidth * 3 / 4, start.getY() * cellHeight + cellHeight / 2, end.getX() * cellWidth + cellWidth * 3 / 4, end.getY() * cellHeight + cellHeight / 2, paintUsed);
                canvas.drawLine(start.getX() * cellWidth + cellWidth / 4, start.getY() * cellHeight + cellHeight / 2, end.getX() * cellWidth + cellWidth / 4, end.getY() * cellHeight + cellHeight / 2, paintUsed);
                // Rungs split the rail span into path-size equal steps and are drawn at steps 1 to
                // size - 1. A 4-entry path gives 3 rungs, at 1/4, 2/4 and 3/4 of the way from
                // start to end.
                Integer noOfRungs = ladder.size();
                float rungHeight = ((end.getY() * cellHeight + cellHeight / 2) - (start.getY() * cellHeight + cellHeight / 2)) / noOfRungs;
                float rungWidth = (end.getX() * cellWidth + cellWidth * 3 / 4) - (start.getX() * cellWidth + cellWidth * 3 / 4);
                rungWidth /= noOfRungs;
                for (int rungIndex = 1; rungIndex < noOfRungs; rungIndex++) {
                    canvas.drawLine(start.getX() * cellWidth + cellWidth / 4 + (rungWidth * rungIndex), start.getY() * cellHeight + cellHeight / 2 + (rungHeight * rungIndex), start.getX() * cellWidth + cellWidth * 3 / 4 + (rungWidth * rungIndex), start.getY() * cellHeight + cellHeight / 2 + (rungHeight * rungIndex), paintUsed);
                }
            }
        }
    }

    /**
     * Builds each snake's curve from its path and draws it in four layered strokes. The shared
     * path objects are reset for each snake.
     */
    public final void drawSnakes(Canvas canvas) {
        //call arraylist iterator
        for (BoardCell cell : tiles) {
            ArrayList<Integer> snake = cell.getSnakePath();
            if (snake == null)
                continue;
            path.reset();
            curvePath.reset();
            // Path entries are read in threes as start, control and end cells. Leftover entries
            // when the size is not a multiple of 3 are not drawn, and a path shorter than 3 adds
            // no curve.
            for (int i = 0; i < snake.size() - 2; i += 3) {
                BoardCell start = tiles.get(snake.get(i));
                BoardCell mid = tiles.get(snake.get(i + 1));
                BoardCell end = tiles.get(snake.get(i + 2));
                float startX = start.getX() * cellWidth + cellWidth * 3 / 4;
                float startY = start.getY() * cellHeight + cellHeight * 3 / 4;
                float midX = mid.getX() * cellWidth + cellWidth * 3 / 4;
                float midY = mid.getY() * cellHeight + cellHeight * 3 / 4;
                float endX = end.getX() * cellWidth + cellWidth * 3 / 4;
                float endY = end.getY() * cellHeight + cellHeight * 3 / 4;
                // On the first triple only, the curve begins at the start cell. That point also
                // gets an 8 px circle and a short red line running in from a quarter-cell up and
                // to the left.
                if (i == 0) {
                    path.moveTo(startX, startY);
                    curvePath.moveTo(startX, startY);
                    path.addCircle(startX, startY, 8, Path.Direction.CW);
                    canvas.drawLine(startX - cellWidth * 1 / 4, startY - cellHeight * 1 / 4, startX, startY, redStrokePaint);
                }

                // Each cubic runs from the path's current point, using the triple's start and
                // middle cells as control points and its end cell as the target. Later triples
                // therefore do not pass through their own start cell.
                path.cubicTo(startX, startY, midX, midY, endX, endY);
                curvePath.cubicTo(startX, startY, midX, midY, endX, endY);
                // This tail marker is added only when the last triple ends exactly at the path's
                // end, that is, when the size is a multiple of 3.
                if (i == snake.size() - 3) {
                    path.addCircle(endX, endY, 1, Path.Direction.CW);
                }
            }
            // The width is set here on every call, replacing the 2 px that initialize gave this
            // paint. The widest stroke goes first so that each later, narrower stroke lies inside
            // it.
            blackPathPaint.setStrokeWidth(15);
            canvas.drawPath(path, blackPathPaint);
            canvas.drawPath(path, lightGreenPaint);
            canvas.drawPath(path, orangePathPaint);
            canvas.drawPath(curvePath, yellowPathPaint);
        }
    }

    /**
     * Queues one repaint after frameDelay; RedrawHandler then repeats this, so the view redraws
     * about every 100 ms.
     */
    public final void scheduleRedraw() {
        redrawHandler.sleep(frameDelay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the pending message 0 ends the repaint chain, because each repaint schedules
        // the next.
        redrawHandler.removeMessages(0);
    }

    /**
     * Draw order sets the layering: the dice strip, then cells, then snakes, then ladders over the
     * snakes, then pieces, then the dice, then the win panel on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, cellHeight * 12, cellWidth * 10, cellHeight * 14, mintPaint);
        canvas.drawRect(0, cellHeight * 12, cellWidth * 10, cellHeight * 14, gridPaint);
        // The four player discs sit at 1.5, 3, 7 and 8.5 cell widths, on each side of the dice at
        // 5. The black ring marks whose turn it is.
        canvas.drawCircle((float) (cellWidth * 1.5), cellHeight * 13, cellWidth / 2, fillPaints[0]);
        canvas.drawCircle(cellWidth * 3, cellHeight * 13, cellWidth / 2, fillPaints[1]);
        canvas.drawCircle(cellWidth * 7, cellHeight * 13, cellWidth / 2, fillPaints[2]);
        canvas.drawCircle((float) (cellWidth * 8.5), cellHeight * 13, cellWidth / 2, fillPaints[3]);
        if (currentPlayer == 0)
            canvas.drawCircle((float) (cellWidth * 1.5), cellHeight * 13, cellWidth / 2, blackStrokePaint);
        else if (currentPlayer == 1)
            canvas.drawCircle(cellWidth * 3, cellHeight * 13, cellWidth / 2, blackStrokePaint);
        else if (currentPlayer == 2)
            canvas.drawCircle(cellWidth * 7, cellHeight * 13, cellWidth / 2, blackStrokePaint);
        else if (currentPlayer == 3)
            canvas.drawCircle((float) (cellWidth * 8.5), cellHeight * 13, cellWidth / 2, blackStrokePaint);

        drawTiles(canvas);
        drawSnakes(canvas);
        drawLadders(canvas);
        // Only the first playerCount pieces are drawn. Each is nudged 5 px in its own direction
        // (player 0 left, 1 right, 2 up-left, 3 down-right) so that pieces sharing a cell stay
        // partly visible.
        for (int i = 0; i < playerCount; i++)
        {
            if(i==0)
            {
                BoardCell cell = tiles.get(playerPositions[i]);
                canvas.drawCircle(cell.getX() * cellWidth + cellWidth / 2 - 5, cell.getY() * cellHeight + cellHeight / 2, cellWidth / 4, fillPaints[i]);
                canvas.drawCircle(cell.getX() * cellWidth + cellWidth / 2 - 5, cell.getY() * cellHeight + cellHeight / 2, cellWidth / 4, gridPaint);
            }
            if(i==1)
            {
                BoardCell cell = tiles.get(playerPositions[i]);
                canvas.drawCircle(cell.getX() * cellWidth + cellWidth / 2 + 5, cell.getY() * cellHeight + cellHeight / 2, cellWidth / 4, fillPaints[i]);
                canvas.drawCircle(cell.getX() * cellWidth + cellWidth / 2 + 5, cell.getY() * cellHeight + cellHeight / 2, cellWidth / 4, gridPaint);
            }
            if(i==2)
            {
                BoardCell cell = tiles.get(playerPositions[i]);
                canvas.drawCircle(cell.getX() * cellWidth + cellWidth / 2 - 5, cell.getY() * cellHeight + cellHeight / 2  - 5, cellWidth / 4, fillPaints[i]);
                canvas.drawCircle(cell.getX() * cellWidth + cellWidth / 2 - 5, cell.getY() * cellHeight + cellHeight / 2  - 5, cellWidth / 4, gridPaint);
            }
            if(i==3)
            {
                BoardCell cell = tiles.get(playerPositions[i]);
                canvas.drawCircle(cell.getX() * cellWidth + cellWidth / 2 + 5, cell.getY() * cellHeight + cellHeight / 2 + 5, cellWidth / 4, fillPaints[i]);
                canvas.drawCircle(cell.getX() * cellWidth + cellWidth / 2 + 5, cell.getY() * cellHeight + cellHeight / 2 + 5, cellWidth / 4, gridPaint);
            }
        }
        float diceX = cellWidth * 5;
        float diceY = cellHeight * 13;

        // While a roll can be taken, blinkPhase flips on every frame, so the disc behind the dice
        // switches between gold and yellow every frame. During a turn it stays gold.
        if (canTouch)
        {
            if (blinkPhase == 0)
            {
                blinkPhase = 1;
                canvas.drawCircle(diceX, diceY, cellWidth, goldTextPaint);
            }
            else
            {
                blinkPhase = 0;
                canvas.drawCircle(diceX, diceY, cellWidth, yellowTextPaint);
            }
            canvas.drawCircle(diceX, diceY, cellWidth, gridPaint);
            // Bounds were fixed in initialize, so the image needs no placement here.
            diceDrawables.get(diceValue).draw(canvas);
        }
        else
        {
            canvas.drawCircle(diceX, diceY, cellWidth, goldTextPaint);
            canvas.drawCircle(diceX, diceY, cellWidth, gridPaint);
            diceDrawables.get(diceValue).draw(canvas);

            //the destination cell
            if (pieceStart + diceValue <= 99)
            {
                // Outlines the cell the roll would reach from the turn's starting cell, in the
                // roller's colour. It follows diceValue, so the highlight jumps during the
                // shuffle; a roll past index 99 shows no outline.
                BoardCell cell = tiles.get(pieceStart + diceValue);
                canvas.drawRect(cell.getX() * cellWidth, cell.getY() * cellHeight, cell.getX() * cellWidth + cellWidth, cell.getY() * cellHeight + cellHeight, strokePaints[currentPlayer]);
            }
        }
        // The panel covers columns 3 to 7 and rows 4 to 6. winner indexes playerColors for the
        // name shown.
        if (gameOver)
        {
            canvas.drawRect(cellWidth * 3, cellHeight * 4, cellWidth * 7, cellHeight * 6, yellowBgPaint);
            canvas.drawRect(cellWidth * 3, cellHeight * 4, cellWidth * 7, cellHeight * 6, blackStrokePaint);
            String strWinner = "Player " + playerColors[winner] + " wins!!";
            canvas.drawText(strWinner, cellWidth * 4 - cellWidth / 4, cellHeight * 5, textPaint);
            canvas.drawText("Click to restart.", cellWidth * 4, cellHeight * 5 + cellHeight / 2, textPaint);
        }
    }

    /**
     * Accepts taps only while canTouch is true, and starts a turn on a finger lift inside the dice
     * area.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float xPos, yPos, xOrigin, yOrigin;
        xPos = motionEvent.getX();
        yPos = motionEvent.getY();
        xOrigin = cellWidth * 5;
        yOrigin = cellHeight * 13;
        // Returning false declines the gesture, so while a turn runs the view gets no further
        // events from that touch.
        if (canTouch == false)
            return false;
        // canTouch was set true on the win, so a tap reaches this reset, which gives the next
        // game's first turn to the first player. If it lands inside the dice circle, the same tap
        // then also starts a roll.
        if (gameOver == true) {
            gameOver = false;
            pieceStart = 0;
            canTouch = true;
            winner = 0;
            turnState = 0;
            currentPlayer = 0;
            for (int i = 0; i < playerCount; i++)
                playerPositions[i] = 0;
        }
        // 1936 is 44 squared, so a tap counts within 44 px of the dice centre (5 cell widths, 13
        // cell heights), or within the drawn button (one cell width) where that is larger.
        // The roll starts when the finger is released.
        boolean insideDice = (xPos - xOrigin) * (xPos - xOrigin) + (yPos - yOrigin) * (yPos - yOrigin) < Math.max(1936, cellWidth * cellWidth); //(indicating the dice region)
        // Clearing canTouch before play() means that later taps are declined until play() sets it
        // back at the end of the turn.
        if (insideDice && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            synchronized (canTouch) {
                canTouch = false;
            }
            play();
        }
        return true;
    }

    /**
     * Runs one step of the turn for the current turnState. Case 0 is entered from a tap; every
     * later step comes from a TurnHandler message, and each step queues the next with its own
     * delay.
     */
    public final void play() {
        // Returning here queues no next message, so the turn chain stops at this step.
        if (MultiPlayerGameActivity.gameActive == false)
            return;
        BoardCell cell;
        switch (turnState) {
            case 0:
                // nextInt(5) + 5 gives 5 to 9 shuffles. With 7, the dice changes 7 times at 200 ms
                // each, about 1.4 s, before the walk starts.
                rollTarget = (new Random()).nextInt(5) + 5;
                // pieceStart keeps the turn's starting cell while playerPositions advances, so the
                // overshoot check and the landing highlight stay fixed for the whole turn.
                pieceStart = playerPositions[currentPlayer];
                turnState = 1;
                rollCount = 0;
                turnHandler.sleep(turnDelay);
                break;

            case 1:
                if (rollCount < rollTarget) {
                    rollCount = rollCount + 1;
                    Random random = new Random();
                    int nextDice;
                    // Drawing again until the value differs makes every shuffle frame show a new
                    // face. The last value drawn becomes the roll.
                    do {
                        nextDice = random.nextInt(6) + 1;
                    } while (nextDice == diceValue);
                    diceValue = nextDice;
                    SoundPlayer.instance.playSound(1, 1);
                    turnHandler.sleep(rollDelay);
                } else {
                    SoundPlayer.instance.playSound(2, 1);
                    moveCount = 0;
                    turnState = 2;
                    turnHandler.sleep(turnDelay);
                }
                break;

            case 2:
                // A roll that would carry past index 99 (tag 100) moves no cell and hands the turn
                // to the next player, as case 3 does.
                if (pieceStart + diceValue > 99) {
                    turnState = 0;
                    currentPlayer = (currentPlayer + 1) % 4;
                    // Nothing is queued here, so play() stays idle until the next tap on the dice.
                    canTouch = true;
                    break;
                }
                // One cell per call. With diceValue 3, calls 1 and 2 raise moveCount to 1 and 2,
                // and call 3 finds 2 < 2 false and moves to case 3, so the piece moves exactly 3
                // cells.
                playerPositions[currentPlayer] = playerPositions[currentPlayer] + 1;
                if (moveCount < diceValue - 1) {
                    moveCount = moveCount + 1;
                    SoundPlayer.instance.playSound(3, 1);
                } else {
                    SoundPlayer.instance.playSound(3, 1);
                    turnState = 3;
                }
                // The next step is queued before the win check, so case 3 still runs once after a
                // win and stops at the tag-100 test.
                turnHandler.sleep(moveDelay);
                // Index 99 is the cell tagged 100. Setting canTouch lets the next tap reach the
                // reset in onTouchEvent.
                if (playerPositions[currentPlayer] >= 99) {
                    gameOver = true;
                    winner = currentPlayer;
                    canTouch = true;
                }
                break;

            case 3:
                // Resolves the landed cell, applies any snake or ladder jump, and passes the turn.
                cell = tiles.get(playerPositions[currentPlayer]);
                selectedPathTiles = null;
                // Breaking here leaves turnState at 3 and queues nothing, which ends the chain
                // after a win.
                if (cell.getTag() == 100) {
                    break;
                }
                if (cell.isSnake()) {
                    selectedPathTiles = cell.getSnakePath();
                } else if (cell.isLadder()) {
                    selectedPathTiles = cell.getLadderPath();
                }
                if (selectedPathTiles != null) {
                    // The piece jumps straight to the path's last entry, an index into tiles, with
                    // no animation along the path.
                    pathStepIndex = selectedPathTiles.size() - 1;
                    playerPositions[currentPlayer] = selectedPathTiles.get(pathStepIndex);
                    if (pathStepIndex <= selectedPathTiles.size() - 1)
                    {
                        pathStepIndex++;
                    }
                    SoundPlayer.instance.playSound(4, 1);
                    turnState = 0;
                    // Both branches pass the turn the same way. The % 4 visits indices 0 to 3 in
                    // turn, and no message is queued, so the next player starts with a tap.
                    currentPlayer = (currentPlayer + 1) % 4;
                    canTouch = true;
                } else {
                    turnState = 0;
                    currentPlayer = (currentPlayer + 1) % 4;
                    canTouch = true;
                }
                break;
        }
    }

    /**
     * Each message invalidates the view and queues the next one, so the view repaints every
     * frameDelay until the closed screen detaches it. sleep drops any pending message 0 first, so
     * at most one is queued.
     */
    class RedrawHandler extends Handler {
        public RedrawHandler() {}

        @Override
        public void handleMessage(Message message) {
            invalidate();
            scheduleRedraw();
        }

        public void sleep(long delayMillis) {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayMillis);
        }
    }

    /**
     * Each message runs one play() step. Because play() queues the next message itself, a turn
     * advances on its own until a branch stops queuing.
     */
    class TurnHandler extends Handler {
        public TurnHandler() {}

        @Override
        public void handleMessage(Message message) {
            play();
        }

        /**
         * Dropping any pending message 0 before sending keeps at most one step queued, so one turn
         * cannot run two chains at once.
         */
        public void sleep(long delayMillis) {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayMillis);
        }
    }
}

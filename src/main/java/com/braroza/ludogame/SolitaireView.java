/*
 * Draws a one-player snakes-and-ladders board and runs its turns. A tap on the dice button under
 * the grid starts a burst of random dice faces, then the token steps forward one tile at a time
 * and follows any snake or ladder it lands on. Each timed stage posts a delayed message to its own
 * Handler, whose callback runs the next stage, so control passes rollDice → advanceStep (repeated)
 * → resolveTile → followPath, while a separate loop repaints about every 100 ms from the shared
 * fields. inputReady gates taps: a tap clears it and each way a turn can end sets it again. Every
 * stage does nothing, and posts nothing, while GameActivity.isRunning is false.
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

public class SolitaireView extends View {

	public Paint snakeYellowPaint;
	public Paint tokenPaint;
	public Paint outlinePaint;
	public Paint lightTilePaint;
	public Paint darkTilePaint;
	public Paint targetPaint;
	public Paint highlightPaint;
	public Paint labelPaint;
	public Paint redStrokePaint;
	public Paint greenStrokePaint;
	public Paint blackStrokePaint;
	public Paint orangeStrokePaint;
	public Paint yellowFillPaint;
	public Paint blackFillPaint;
	public Paint winFillPaint;
	public Paint winStrokePaint;
	public Paint boardPaint;
	public Path path;
	public Path outlinePath;
	/**
	 * Pixel size of one grid cell; every drawn coordinate is a multiple of these.
	 */
	public float tileWidth;
	public float tileHeight;
	/**
	 * Index of the token's tile when the latest dice face was drawn; turnStartTile + diceValue is
	 * the landing index, used both to bound the move and to outline the target tile.
	 */
	public Integer turnStartTile = 0;
	/**
	 * Zero-based index into tiles; the printed tile number is this plus one, so 99 is the last
	 * tile.
	 */
	public Integer currentTile = 0;
	/**
	 * Face on the dice, 1 to 6, and the key into diceDrawables; it starts at 1 so the first frame
	 * has a face to draw.
	 */
	public Integer diceValue = 1;
	public Boolean gameWon = false;
	/**
	 * Faces already flashed in the current burst; beginTurn resets it and rollDice stops
	 * re-posting once it reaches maxRolls.
	 */
	public Integer rollCount = 0;
	public Integer maxRolls = 0;
	/**
	 * Next position in pendingPath that followPath reads: either 0 or the list's last index.
	 */
	public Integer pathIndex = 0;
	/**
	 * Steps after the first one already taken this move; advanceStep stops stepping when it
	 * reaches diceValue - 1.
	 */
	public Integer stepsTaken = 0;
	/**
	 * Flipped on each frame while inputReady is true; it also picks the snake stripe colour, so
	 * the ready button and the snakes blink together.
	 */
	public int pulseState = 0;

	/**
	 * All delays are in milliseconds: 100 ms gives about ten repaints a second; the token pauses
	 * turnEndDelay after the last face, then moveStepDelay between steps.
	 */
	public long redrawDelay = 100;
	public long rollStepDelay = 300;
	public long moveStepDelay = 400;
	public long turnEndDelay = 1200;

	public Context appContext;
	public HashMap<Integer, Drawable> diceDrawables = new HashMap<Integer, Drawable>();
	/**
	 * One hundred cells; index i carries the number i + 1 and its grid column and row.
	 */
	public ArrayList<BoardCell> tiles;
	/**
	 * Tile indexes the token jumps through after landing on a snake or ladder; null when the
	 * landing tile has neither.
	 */
	public ArrayList<Integer> pendingPath;
	/**
	 * True when a tap may start a turn; onDraw also uses it to choose the blinking or the steady
	 * dice button.
	 */
	public Boolean inputReady = true;

	/**
	 * Each constructor stores the context and builds the board before the view is first drawn.
	 */
	public SolitaireView(Context context) {
		super(context);
		appContext = context;
		initBoard();
	}

	public SolitaireView(Context context, AttributeSet attrs) {
		super(context, attrs);
		appContext = context;
		initBoard();
	}

	public SolitaireView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		appContext = context;
		initBoard();
	}

	/**
	 * Tile size comes from the display's full pixel size, not the view's measured size: the screen
	 * is split into 11 columns and 18 rows, with the grid on columns 0–9, rows 2–11, and the dice
	 * panel on rows 12–14.
	 */
	public void initBoard() {
		DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
		float sw = metrics.widthPixels;
		float sh = metrics.heightPixels;
		// For a 1080 × 1920 display, tileWidth is about 98.2 px and tileHeight about 106.7 px.
		tileHeight = sh/18;
		tileWidth = sw/11;
		float snkLadStrokeWidth = getResources().getDimension(R.dimen.snk_lad_stroke_width);
		int snkLadTxtSize = getResources().getDimensionPixelSize(R.dimen.snk_lad_number_size);
		path = new Path();
		outlinePath = new Path();
		tiles = new ArrayList<BoardCell>();
		// Tile numbers run 1 to 100 in list order, so index = number - 1; number 1 sits at column
		// 0, row 11 and number 11 at column 9, row 10.
		Integer tileNumber = 1;

		// rows run bottom to top, alternating direction
		for (int i = 0; i < 10; i++) {
			tiles.add(new BoardCell(i, 11, tileNumber++));

		}
		for (int i = 9; i >= 0; i--) {
			tiles.add(new BoardCell(i, 10, tileNumber++));
		}
		for (int i = 0; i < 10; i++) {
			tiles.add(new BoardCell(i, 9, tileNumber++));
		}
		for (int i = 9; i >= 0; i--) {
			tiles.add(new BoardCell(i, 8, tileNumber++));
		}
		for (int i = 0; i < 10; i++) {
			tiles.add(new BoardCell(i, 7, tileNumber++));
		}
		for (int i = 9; i >= 0; i--) {
			tiles.add(new BoardCell(i, 6, tileNumber++));
		}
		for (int i = 0; i < 10; i++) {
			tiles.add(new BoardCell(i, 5, tileNumber++));
		}
		for (int i = 9; i >= 0; i--) {
			tiles.add(new BoardCell(i, 4, tileNumber++));
		}
		for (int i = 0; i < 10; i++) {
			tiles.add(new BoardCell(i, 3, tileNumber++));
		}
		for (int i = 9; i >= 0; i--) {
			tiles.add(new BoardCell(i, 2, tileNumber++));

		}


		// Snake cells are set by index, so index 98 is tile 99. The token is moved by the path
		// list in followPath, not by the stored destination.
		tiles.get(98).setSnake(true);
		tiles.get(98).setDestination(11);
		tiles.get(98).setSnakePath(CellSprites.snakeFrom99);
        tiles.get(41).setSnake(true);
		tiles.get(41).setDestination(20);
		tiles.get(41).setSnakePath(CellSprites.snakeFrom42);
		tiles.get(91).setSnake(true);
		tiles.get(91).setDestination(52);
		tiles.get(91).setSnakePath(CellSprites.snakeFrom92);
		tiles.get(23).setSnake(true);
		tiles.get(23).setDestination(1);
		tiles.get(23).setSnakePath(CellSprites.snakeFrom24);
		tiles.get(70).setSnake(true);
		tiles.get(70).setDestination(48);
		tiles.get(70).setSnakePath(CellSprites.snakeFrom71);
		tiles.get(79).setSnake(true);
		tiles.get(79).setDestination(44);
		tiles.get(79).setSnakePath(CellSprites.snakeFrom80);
		tiles.get(36).setSnake(true);
		tiles.get(36).setDestination(14);
		tiles.get(36).setSnakePath(CellSprites.snakeFrom37);

		// Ladders use the same index convention; no index here is also a snake.
		tiles.get(22).setLadder(true);
		tiles.get(22).setDestination(76);
		tiles.get(22).setLadderPath(LookupTables.ladderFrom23);
		tiles.get(66).setLadder(true);
		tiles.get(66).setDestination(94);
		tiles.get(66).setLadderPath(LookupTables.ladderFrom67);
		tiles.get(32).setLadder(true);
		tiles.get(32).setDestination(53);
		tiles.get(32).setLadderPath(LookupTables.ladderFrom33);
		tiles.get(6).setLadder(true);
		tiles.get(6).setDestination(27);
		tiles.get(6).setLadderPath(LookupTables.ladderFrom7);
		tiles.get(51).setLadder(true);
		tiles.get(51).setDestination(87);
		tiles.get(51).setLadderPath(LookupTables.ladderFrom52);
		// Paints are built once and reused every frame; onDraw temporarily changes
		// blackStrokePaint's width.
		outlinePaint = new Paint();
		outlinePaint.setStrokeWidth(2);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setColor(Color.BLACK);
		outlinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);


		targetPaint = new Paint();
		targetPaint.setStrokeWidth(6);
		targetPaint.setStyle(Paint.Style.STROKE);
		targetPaint.setColor(Color.YELLOW);
		targetPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		lightTilePaint = new Paint();
		lightTilePaint.setStyle(Paint.Style.FILL);
		lightTilePaint.setColor(Color.parseColor("#FCE4EC"));
		lightTilePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		darkTilePaint = new Paint();
		darkTilePaint.setStyle(Paint.Style.FILL);
		darkTilePaint.setColor(Color.parseColor("#E91E63"));
		darkTilePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		highlightPaint = new Paint();
		highlightPaint.setStrokeWidth(4);
		highlightPaint.setColor(Color.YELLOW);
		highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		highlightPaint.setTextSize(24);
		highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		labelPaint = new Paint();
		labelPaint.setStrokeWidth(snkLadStrokeWidth);
		labelPaint.setColor(Color.parseColor("#424242"));
		labelPaint.setStyle(Paint.Style.STROKE);
		labelPaint.setTextSize(snkLadTxtSize);
		labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		greenStrokePaint = new Paint();
		greenStrokePaint.setStrokeWidth(12);
		greenStrokePaint.setColor(Color.parseColor("#8BC34A"));
		greenStrokePaint.setStyle(Paint.Style.STROKE);
		greenStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		redStrokePaint = new Paint();
		redStrokePaint.setStrokeWidth(6);
		redStrokePaint.setColor(Color.RED);
		redStrokePaint.setStyle(Paint.Style.STROKE);
		redStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		blackStrokePaint = new Paint();
		blackStrokePaint.setStrokeWidth(2);
		blackStrokePaint.setColor(Color.BLACK);
		blackStrokePaint.setStyle(Paint.Style.STROKE);
		blackStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		snakeYellowPaint = new Paint();
		snakeYellowPaint.setStrokeWidth(8);
		snakeYellowPaint.setColor(Color.parseColor("#feca00"));
		snakeYellowPaint.setStyle(Paint.Style.STROKE);
		snakeYellowPaint.setTextSize(24);
		snakeYellowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		orangeStrokePaint = new Paint();
		orangeStrokePaint.setStrokeWidth(8);
		orangeStrokePaint.setColor(Color.parseColor("#ff582d"));
		orangeStrokePaint.setStyle(Paint.Style.STROKE);
		orangeStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		yellowFillPaint = new Paint();
		yellowFillPaint.setStrokeWidth(6);
		yellowFillPaint.setColor(Color.parseColor("#feca00"));
		yellowFillPaint.setStyle(Paint.Style.FILL);
		yellowFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		blackFillPaint = new Paint();
		blackFillPaint.setStrokeWidth(8);
		blackFillPaint.setColor(Color.BLACK);
		blackFillPaint.setStyle(Paint.Style.FILL);
		blackFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		winFillPaint = new Paint();
		winFillPaint.setStrokeWidth(6);
		winFillPaint.setColor(Color.YELLOW);
		winFillPaint.setStyle(Paint.Style.FILL);
		winFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		winStrokePaint = new Paint();
		winStrokePaint.setStrokeWidth(6);
		winStrokePaint.setColor(Color.BLACK);
		winStrokePaint.setStyle(Paint.Style.STROKE);
		winStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		tokenPaint = new Paint();
		tokenPaint.setStrokeWidth(4);
		tokenPaint.setColor(Color.parseColor("#feca00"));
		tokenPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		tokenPaint.setTextSize(24);
		tokenPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		boardPaint = new Paint();
		boardPaint.setStrokeWidth(4);
		boardPaint.setColor(Color.parseColor("#b6fcd5"));
		boardPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		boardPaint.setTextSize(24);
		boardPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// The dice picture is a square 1.4 tiles wide centred on the button at (5 × tileWidth, 13
		// × tileHeight); with tileWidth 98.2, left = (int)(491 - 68.7) = 422 and right = 559. All
		// six faces share these bounds, so switching faces needs no new layout.
		int left = (int) (5 * tileWidth - tileWidth * 7 / 10);
		int top = (int) (13 * tileHeight - tileHeight * 7 / 10);
		int right = (int) (5 * tileWidth + tileWidth * 7 / 10);
		int bottom = (int) (13 * tileHeight + tileHeight * 7 / 10);

		Drawable dice1 = appContext.getResources().getDrawable(R.drawable.icv_dice_one);
		Drawable dice2 = appContext.getResources().getDrawable(R.drawable.icv_dice_two);
		Drawable dice3 = appContext.getResources().getDrawable(R.drawable.icv_dice_three);
		Drawable dice4 = appContext.getResources().getDrawable(R.drawable.icv_dice_four);
		Drawable dice5 = appContext.getResources().getDrawable(R.drawable.icv_dice_five);
		Drawable dice6 = appContext.getResources().getDrawable(R.drawable.icv_dice_six);

		dice1.setBounds(left, top, right, bottom);
		dice2.setBounds(left, top, right, bottom);
		dice3.setBounds(left, top, right, bottom);
		dice4.setBounds(left, top, right, bottom);
		dice5.setBounds(left, top, right, bottom);
		dice6.setBounds(left, top, right, bottom);

		diceDrawables.put(1, dice1);
		diceDrawables.put(2, dice2);
		diceDrawables.put(3, dice3);
		diceDrawables.put(4, dice4);
		diceDrawables.put(5, dice5);
		diceDrawables.put(6, dice6);

		// Starts the repaint loop that keeps running until the view is detached.
		scheduleRedraw();
	}

	
	public final void scheduleRedraw() {
		redrawHandler.sleep(redrawDelay);
	}
	
	public RedrawHandler redrawHandler = new RedrawHandler();

	// The redraw loop re-arms itself, so it is stopped when the closed screen detaches the view.
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		redrawHandler.removeMessages(0);
	}

	/**
	 * Each message invalidates the view and re-posts itself, giving a steady repaint every
	 * redrawDelay.
	 */
	class RedrawHandler extends Handler {

		@Override 
		public void handleMessage(Message msg) {
			SolitaireView.this.invalidate();
			SolitaireView.this.scheduleRedraw();
		}

		/**
		 * Removing any pending message first keeps at most one queued, so a second call restarts
		 * the delay instead of adding a second callback; the other handlers below use the same
		 * pattern.
		 */
		public void sleep(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}
	/**
	 * Runs once the last step of a move lands and decides whether a snake or ladder move follows
	 * or the turn ends.
	 */
	public final void resolveTile() {
		if(GameActivity.isRunning){
			BoardCell tile = tiles.get(currentTile);
		pendingPath = null;
		// Tag 100 is the last tile: no snake or ladder lookup is done there, and advanceStep's win
		// check reopens input.
		if (tile.getTag() != 100) {
			if (tile.isSnake()) {
				pendingPath = tile.getSnakePath();
			} else if (tile.isLadder()) {
				pendingPath = tile.getLadderPath();
			}
			if(pendingPath != null){
				pathIndex = 0;
				followPath();
			}else{
				synchronized (inputReady){
					inputReady = true;
				}
			}
		}
	}}
	/**
	 * maxRolls is 5 to 9 and rollDice runs maxRolls + 1 times, so maxRolls 5 shows six faces and
	 * the sixth is the one moved.
	 */
	public final void beginTurn() {
		rollCount = 0;
		maxRolls = new Random().nextInt(5) + 5;
		rollDice();
	}
	/**
	 * Delivers the first step after the final face, delayed by turnEndDelay; StepHandler carries
	 * the later steps on its own queue.
	 */
	class MoveHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			advanceStep();
		}

		public void sleep(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}
	public MoveHandler moveHandler = new MoveHandler();
	class StepHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			advanceStep();
		}

		public void sleep(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}
	public StepHandler stepHandler = new StepHandler();
	/**
	 * Moves the token one tile per call. With diceValue 3 and stepsTaken 0: calls one and two
	 * advance and re-post, and call three advances and hands off to resolveTile.
	 */
	public void advanceStep() {
		if(!GameActivity.isRunning){
			return;
		}
		// A roll past the last tile forfeits the move: from index 96 a 4 gives 100 > 99, so the
		// token stays and input reopens. Landing exactly on 99 is allowed. turnStartTile and
		// diceValue stay fixed during a move, so only the first call can take this branch.
		if(turnStartTile + diceValue > 99){
			synchronized (inputReady){
				inputReady = true;
				return;
			}
		}
		currentTile++;
		if (stepsTaken < diceValue-1) {
			stepsTaken++;
            SoundPlayer.instance.playSound(3, 1);
			stepHandler.sleep(moveStepDelay);
		} else {
            SoundPlayer.instance.playSound(3, 1);
			resolveTile();
		}
		// Checked after resolveTile; since overshoot is refused, the token reaches 99 only by an
		// exact roll.
		if (currentTile >= 99) {
			gameWon = true;
			inputReady=true;
		}
	}
	class PathHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			followPath();
		}

		public void sleep(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}
	public PathHandler pathHandler = new PathHandler();
	/**
	 * Runs twice for a path of two or more entries: the first call puts the token on the first
	 * entry and moves pathIndex to the end; after moveStepDelay the second lands it on the last
	 * entry, plays sound 4 and reopens input. Middle entries are never token positions. A
	 * one-entry list finishes on the first call.
	 */
	public void followPath() {
		if(GameActivity.isRunning) {
		currentTile = pendingPath.get(pathIndex);
		if (pathIndex < (pendingPath.size() - 1)) {
			pathIndex = pendingPath.size() - 1;
			pathHandler.sleep(moveStepDelay);
		} else {
            SoundPlayer.instance.playSound(4, 1);
			synchronized (inputReady){
				inputReady = true;
			}
		}
	}}
	/**
	 * Layers are drawn in order, so later ones sit on top: panel, tiles, snakes, ladders, token,
	 * dice button, target outline, win box.
	 */
	@Override public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(tileWidth*0,
                tileHeight*12,
                tileWidth*10,
                tileHeight*14,
                boardPaint);
		canvas.drawRect(tileWidth*0,
				tileHeight*12,
				tileWidth * 10,
				tileHeight * 14, outlinePaint);
		for (Integer i = 0; i < tiles.size(); i++) {
			BoardCell tile = tiles.get(i);
			Paint tileColorPaint;
			// Parity of the list index gives a checkerboard because each row holds an even 10
			// cells and reverses direction: index 9 (column 9, row 11) is dark while index 10 just
			// above it is light.
			tileColorPaint = (((i % 2)) == 0) ? lightTilePaint : darkTilePaint;
			canvas.drawRect((float) (tileWidth * tile.getX()),
					(float) (tileHeight * tile.getY()),
					(float) (tileWidth * tile.getX() + tileWidth),
					(float) (tileHeight * tile.getY() + tileHeight),
					tileColorPaint);
			canvas.drawRect((float) (tileWidth * tile.getX()),
					(float) (tileHeight * tile.getY()),
					(float) (tileWidth * tile.getX() + tileWidth),
					(float) (tileHeight * tile.getY() + tileHeight), outlinePaint);
			canvas.drawText(tile.getTag().toString(), (float) (tileWidth * tile.getX() + (tileWidth/4)), (float) (tileHeight * tile.getY() + (tileHeight/2)),labelPaint);

		}
				// Each run of three indexes a, b, c adds a cubic Bézier with controls a and b
				// ending at c, chained from the previous end; points sit three quarters into their
				// cells. One or two leftover entries after the last full triple are ignored.
				for (BoardCell tile : tiles) {
					ArrayList<Integer> sprites = tile.getSnakePath();
					if (sprites != null) {
						path.reset();
						outlinePath.reset();
						for (int i = 0; i < (sprites.size() - 2); i += 3) {
							BoardCell tileA = tiles.get((sprites.get(i)));
							BoardCell tileB = tiles.get(sprites.get(i + 1));
							BoardCell tileC = tiles.get(sprites.get(i + 2));
							float aX = (float) (tileA.getX() * tileWidth + (tileWidth*3) / 4);
							float aY = (float) (tileA.getY() * tileHeight + (tileHeight*3) / 4);
							float bX = (float) (tileB.getX() * tileWidth + (tileWidth*3) / 4);
							float bY = (float) (tileB.getY() * tileHeight + (tileHeight*3) / 4);
							float cX = (float) (tileC.getX() * tileWidth + (tileWidth*3) / 4);
							float cY = (float) (tileC.getY() * tileHeight + (tileHeight*3) / 4);
							// Only the first segment starts a new contour at a, adds a radius-8
							// circle there and a short red line from a quarter tile up and left.
							if (i == 0) {
								path.moveTo(aX, aY);
								outlinePath.moveTo(aX, aY);
								path.addCircle(aX, aY, 8, Path.Direction.CW);
								canvas.drawLine(aX - (tileWidth*1) / 4,
										aY - (tileHeight*1) / 4,
										aX, aY, redStrokePaint);
							}
							path.cubicTo(aX, aY, bX, bY, cX, cY);
							outlinePath.cubicTo(aX, aY, bX, bY, cX, cY);
							// This end marker appears only when the list length is a multiple of
							// three.
							if (i == (sprites.size() - 3)) {
								path.addCircle(cX, cY, 1, Path.Direction.CW);
							}
						}

						// Stacked widths 15 black, 12 green, then 8 yellow or orange leave dark
						// and green borders around the coloured stripe; the width is set back to 2
						// for the thin line along outlinePath.
						blackStrokePaint.setStrokeWidth(15);
						canvas.drawPath(path, blackStrokePaint);
						canvas.drawPath(path, greenStrokePaint);
						// pulseState is read here before the dice-button code below flips it in
						// the same frame.
						if (pulseState == 0) {
							canvas.drawPath(path, snakeYellowPaint);
						} else {
							canvas.drawPath(path, orangeStrokePaint);
						}
						blackStrokePaint.setStrokeWidth(2);
						canvas.drawPath(outlinePath, blackStrokePaint);

					}

		}
				// Rails join the first and last listed tiles, offset a quarter and three quarters
				// across the cell at mid height; the list's length only sets how many rungs
				// appear.
				for (BoardCell tile : tiles) {
					ArrayList<Integer> ladder = tile.getLadderPath();
					if (ladder != null) {
						// draw twice: black underlay, then yellow
						for (int z = 0; z < 2; z++) {
							// The black pass is 8 px wide and the yellow pass 6 px, so about 1 px
							// of black shows on each side.
							Paint ladColorPaint = null;
							if (z == 0) {
								ladColorPaint = blackFillPaint;
							} else if (z == 1) {
								ladColorPaint = yellowFillPaint;
							}
							BoardCell tileFirst = tiles.get(ladder.get(0));
							BoardCell tileLast = tiles.get(ladder.get(ladder.size() - 1));
							canvas.drawLine((float) (tileWidth * tileFirst.getX() + (tileWidth*3) / 4),
									(float) (tileHeight * tileFirst.getY() + tileHeight/2),
									(float) (tileWidth * tileLast.getX() + (tileWidth*3) / 4),
									(float) (tileHeight * tileLast.getY() + tileHeight/2), ladColorPaint);
							canvas.drawLine((float) (tileWidth * tileFirst.getX() + tileWidth / 4),
									(float) (tileHeight * tileFirst.getY() + tileHeight / 2),
									(float) (tileWidth * tileLast.getX() + tileWidth / 4),
									(float) (tileHeight * tileLast.getY() + tileHeight / 2), ladColorPaint);
							// Rise and run between rail ends; dividing by ladder.size() and
							// drawing i = 1 to size - 1 gives size - 1 evenly spaced rungs, e.g. a
							// 4-entry list gets rungs at 1/4, 2/4 and 3/4 of the length.
							float top = tileHeight * (float) (tileLast.getY()) + tileHeight / 2 - (tileHeight * (float) (tileFirst.getY()) + tileHeight / 2);
							float left = (tileWidth * (float) (tileLast.getX()) + (tileWidth * 3) / 4) - (tileWidth * (float) (tileFirst.getX()) + (tileWidth * 3) / 4);
							float topInc = (float) top / (float) ladder.size();
							float leftInc = (float) left / (float) ladder.size();
							for (int i = 1; i < ladder.size(); i++) {
								canvas.drawLine(tileWidth * tileFirst.getX() + tileWidth / 4 + leftInc * i,
										tileHeight * tileFirst.getY() + tileHeight / 2 + topInc * i,
										tileWidth * tileFirst.getX() + (tileWidth * 3) / 4 + leftInc * i,
										tileHeight * tileFirst.getY() + tileHeight / 2 + topInc * i, ladColorPaint);
							}
						}
					}

		}
		// The token is a circle a quarter tile in radius at the centre of its cell.
		BoardCell currentTileCell = tiles.get(currentTile);
		canvas.drawCircle((float) (tileWidth * currentTileCell.getX() + tileWidth / 2),
				(float) (tileHeight * currentTileCell.getY() + tileHeight / 2),
				tileWidth /4, highlightPaint);

		canvas.drawCircle((float) (tileWidth * currentTileCell.getX() + tileWidth / 2),
				(float) (tileHeight * currentTileCell.getY() + tileHeight / 2),
				tileWidth /4, outlinePaint);

		float bX = 5 * tileWidth;
		float bY = 13 * tileHeight;
		// When ready the button alternates fill colour every frame; during a turn it stays one
		// colour and the landing tile for the shown face is outlined.
		if (inputReady) {
			if(pulseState==0) {
				pulseState=1;
				canvas.drawCircle(bX, bY, tileWidth, tokenPaint);
			}else{
				pulseState=0;
				canvas.drawCircle(bX, bY, tileWidth, highlightPaint);
			}
			canvas.drawCircle(bX, bY, tileWidth, outlinePaint);

			diceDrawables.get(diceValue).draw(canvas);
		} else {
			canvas.drawCircle(bX, bY, tileWidth, tokenPaint);
			canvas.drawCircle(bX, bY, tileWidth, outlinePaint);
			diceDrawables.get(diceValue).draw(canvas);
			// Keeps the index in range, matching advanceStep's overshoot rule, so a face that
			// would overshoot shows no target.
			if((turnStartTile + diceValue)<=99) {
				BoardCell pendingTargetTile = tiles.get(turnStartTile + diceValue);
				canvas.drawRect((float) (tileWidth * pendingTargetTile.getX()),
						(float) (tileHeight * pendingTargetTile.getY()),
						(float) (tileWidth * pendingTargetTile.getX() + tileWidth),
						(float) (tileHeight * pendingTargetTile.getY() + tileHeight),
						targetPaint);
			}
		}
		// Stays on screen until a touch clears gameWon.
		if (gameWon) {
			canvas.drawRect(3 * tileWidth, 4 * tileHeight, 7 * tileWidth, 6 * tileHeight, winFillPaint);
			canvas.drawRect(3 * tileWidth, 4 * tileHeight, 7 * tileWidth, 6 * tileHeight, winStrokePaint);
			canvas.drawText("You Win!!", 4 * tileWidth + tileWidth / 4, 5 * tileHeight, labelPaint);
            canvas.drawText("Click to restart.", 4 * tileWidth, 5 * tileHeight+tileHeight/2, labelPaint);
		}

	}

    @Override public boolean onTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        final float bX = 5 * tileWidth;
		final float bY = 13 * tileHeight;
        // Returning false on ACTION_DOWN means the rest of that gesture is not delivered, so taps
        // during a turn do nothing.
        if (!inputReady) {
            return false;
        }
        // Any event after a win puts the token back on the first tile; the release of that same
        // gesture over the dice then starts a fresh turn.
        if(gameWon){
            gameWon = false;
            currentTile = 0;
            turnStartTile = 0;
			inputReady = true;
        }
        float dx = x - bX;
        float dy = y - bY;
        // release within 44 px of the dice centre, or within the drawn button (one tile width) where
        // that is larger
        if (dx * dx + dy * dy < Math.max(1936, tileWidth * tileWidth) && ev.getAction() == MotionEvent.ACTION_UP) {
            // Clearing the flag before beginTurn blocks further taps and switches the button to
            // its steady look.
            synchronized (inputReady){
                inputReady = false;
            }
            beginTurn();
        }
            // Consuming every other event keeps the gesture flowing so its ACTION_UP arrives here.
            return true;
    }

	/**
	 * Picks a face different from the one shown: with diceValue 3, nextInt 2 becomes 3 and is
	 * redrawn; a redraw of 4 becomes 5, which is kept.
	 */
	public void rollDice() {
		if(GameActivity.isRunning) {
			Random rand = new Random();
			Integer rndVal = 0;
			rndVal = rand.nextInt(6);
			// reroll until the face differs from the shown one
			while (++rndVal == diceValue) {
				rndVal = rand.nextInt(6);
			}
			diceValue = rndVal;
			// The token does not move during the burst, so this stays equal to currentTile while
			// the faces change.
			turnStartTile = currentTile;
			// Below maxRolls another face follows after rollStepDelay; otherwise stepsTaken is
			// cleared for the coming move and the first step waits turnEndDelay.
			if (rollCount < maxRolls) {
				rollCount++;
                SoundPlayer.instance.playSound(1, 1);
				rollHandler.sleep(rollStepDelay);
			} else {
                SoundPlayer.instance.playSound(2, 1);
				stepsTaken = 0;
				moveHandler.sleep(turnEndDelay);
			}
		}}

	/**
	 * Each message draws the next face in the burst.
	 */
	class RollHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			rollDice();
		}

		public void sleep(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}
	public RollHandler rollHandler = new RollHandler();


}

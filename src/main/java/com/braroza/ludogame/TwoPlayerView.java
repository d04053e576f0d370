/*
 * Draws a two-player snakes-and-ladders board and runs its turns as a phase state machine.
 * initBoard lays out 100 cells in a back-and-forth grid, marks the snake and ladder cells, builds
 * the paints and dice images, and starts a 100 ms redraw loop. onDraw paints the player banner,
 * the tiles, the snake curves, the ladders, both tokens, the dice and the win banner from shared
 * fields. A touch on the dice calls play(), and each play() step moves on one phase and usually
 * schedules the next step through PlayHandler. Input is switched off while a turn animates and
 * switched back on when the other player must tap to start a turn.
 */
package com.braroza.ludogame;

import app.example.BoardCell;
import app.example.CellSprites;
import app.example.LookupTables;
import app.example.SoundPlayer;

import android.content.Context;
import android.content.res.Resources;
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

public class TwoPlayerView extends View {
	/**
	 * Kept for resource and display-metric lookups; each constructor sets it before calling
	 * initBoard, which reads it straight away.
	 */
	public Context context;
	/**
	 * Filled in initBoard so that list index i holds the tile tagged i + 1; token positions and
	 * snake or ladder path entries are indexes into this list.
	 */
	public ArrayList<BoardCell> squares;
	/**
	 * Flipped on every onDraw while input is enabled, so the dice border alternates between two
	 * paints on each redraw tick.
	 */
	public int blinkState = 0;
	/**
	 * Positions are indexes into squares (0..99). turnStart holds the mover's position when the
	 * turn began, and onDraw marks the cell at turnStart + diceValue.
	 */
	public Integer turnStart = 0, player2Position = 0, player1Position = 0;
	/**
	 * Steps play() forward after each delay; at most one step is queued at a time.
	 */
	public PlayHandler playHandler = new PlayHandler();
	/**
	 * Keyed 1..6, so diceValue must stay in that range or onDraw's lookup returns null.
	 */
	public HashMap<Integer, Drawable> diceDrawables = new HashMap<Integer, Drawable>();
	public Paint player1Paint, player2Paint, dangerPaint, gridPaint, labelPaint,
			titlePaint, moveMarkerPaint, bannerPaint, tokenPaint,
			pathOutlinePaint, pathHighlightPaint, evenTilePaint, oddTilePaint,
			pathOuterPaint, startLinePaint, pathBodyPaint, ladderInnerPaint,
			ladderOuterPaint, winBannerPaint, winBannerBorderPaint;
	/**
	 * Reused on every frame for snake drawing: path gets the head and tail circles, curvePath
	 * holds only the curve for the thin highlight.
	 */
	public Path curvePath, path;
	/**
	 * Starts at 1 so the first frame has an image to draw; each roll step changes it to a
	 * different face.
	 */
	public Integer diceValue = 1;
	public Boolean gameOver = false;
	/**
	 * Redraw period for TickHandler, which also sets the blink rate.
	 */
	public long tickDelay = 100;
	public TickHandler tickHandler = new TickHandler();
	/**
	 * 0-3 are player 1's start, roll, move and snake/ladder check; 4-7 are the same for player 2.
	 * onDraw uses phase < 5 to pick the marker colour.
	 */
	public Integer phase = 0;
	/**
	 * One cell's size in pixels; every drawing coordinate and the touch radius scale from these.
	 */
	public float cellHeight = 0, cellWidth = 0;
	/**
	 * Chooses which banner disc gets the outline ring in onDraw.
	 */
	public boolean isPlayerTwoTurn = false;
	/**
	 * True while the game waits for a tap on the dice; cleared by the tap and set again when a
	 * turn hands over or the game ends.
	 */
	public Boolean inputEnabled = true;
	/**
	 * stepIndex counts cells moved so far this turn, pathIndex points into pendingPath, and
	 * rollCounter counts dice flickers against rollTarget.
	 */
	public Integer stepIndex = 0, pathIndex = 0, rollCounter = 0;
	/**
	 * Delays in ms between play() steps: shortDelay between phases, mediumDelay per dice flicker,
	 * longDelay per token step.
	 */
	public long shortDelay = 300;
	public long mediumDelay = 200;
	public long longDelay = 400;
	/**
	 * How many flickers this roll shows before the dice settles, picked anew at each turn start.
	 */
	public Integer rollTarget = 0;
	/**
	 * The snake or ladder path of the cell just landed on, or null when that cell has neither.
	 */
	public ArrayList<Integer> pendingPath;
	public long restartDelay = 1200;
	/**
	 * Read only when gameOver is true, to pick which win text to show.
	 */
	public Boolean player1Won = false;

	public TwoPlayerView(Context context) {
		super(context);
		// Must come before initBoard, because initBoard reads this.context for the display metrics
		// and drawables.
		this.context = context;
		initBoard();
	}

	public TwoPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initBoard();
	}

	public TwoPlayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initBoard();
	}

	/**
	 * Redraws the view every tickDelay ms, and each message schedules the next one, so the loop
	 * runs until the closed screen detaches the view. The dice blink in onDraw depends on this
	 * steady redraw.
	 */
	class TickHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			invalidate();
			waitTick();
		}
		/**
		 * Removing any queued what=0 message first keeps at most one tick pending, so repeated
		 * calls move the next redraw later instead of starting extra loops.
		 */
		public void sleep(long delay) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delay);
		}
	}
	public final void waitTick() {
		tickHandler.sleep(tickDelay);
	};

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// handleMessage is the only code that schedules another tick, so dropping the queued one
		// ends the redraw loop.
		tickHandler.removeMessages(0);
	}

	public void initBoard() {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenWidth = metrics.widthPixels;
        float screenHeight = metrics.heightPixels;

        // Cell size comes from the whole display, not the view's measured size: 11 columns across
        // and 18 rows down. For example, 1080x1920 gives cellWidth about 98.2 and cellHeight about
        // 106.7.
        cellHeight = screenHeight / 18.0F;
        cellWidth = screenWidth / 11.0F;

		float baseStrokeWidth = this.getResources().getDimension(
				R.dimen.snk_lad_stroke_width);
		int baseTextSize = this.getResources().getDimensionPixelSize(
				R.dimen.snk_lad_number_size);
		
		path = new Path();
		curvePath = new Path();
		// start of board init code//

			int i = 0, tag = 1;

			// Builds ten rows of ten cells, from row 11 at the bottom up to row 2, changing
			// direction on each row. Tags 1-10 run left to right, 11-20 come back right to left,
			// and so on up to 100.
			squares = new ArrayList<BoardCell>();
			
			for (i = 0; i < 10; i++) {

				BoardCell bcTemp = new BoardCell(i, 11, tag);
				squares.add(bcTemp);
				tag++;
			}
			
			// Reversed loop: this row continues from where the row below ended, so tag 11 sits
			// directly above tag 10.
			for (i = 9; i >= 0; i--) {

				BoardCell bcTemp = new BoardCell(i, 10, tag);
				squares.add(bcTemp);
				tag++;
			}
			
			for (i = 0; i < 10; i++) {

				BoardCell bcTemp = new BoardCell(i, 9, tag);
				squares.add(bcTemp);
				tag++;
			}
			
			for (i = 9; i >= 0; i--) {

				BoardCell bcTemp = new BoardCell(i, 8, tag);
				squares.add(bcTemp);
				tag++;
			}
			
			for (i = 0; i < 10; i++) {

				BoardCell bcTemp = new BoardCell(i, 7, tag);
				squares.add(bcTemp);
				tag++;
			}
			
			for (i = 9; i >= 0; i--) {

				BoardCell bcTemp = new BoardCell(i, 6, tag);
				squares.add(bcTemp);
				tag++;
			}
			
			for (i = 0; i < 10; i++) {

				BoardCell bcTemp = new BoardCell(i, 5, tag);
				squares.add(bcTemp);
				tag++;
			}
			
			for (i = 9; i >= 0; i--) {

				BoardCell bcTemp = new BoardCell(i, 4, tag);
				squares.add(bcTemp);
				tag++;
			}
			
			for (i = 0; i < 10; i++) {

				BoardCell bcTemp = new BoardCell(i, 3, tag);
				squares.add(bcTemp);
				tag++;
			}
			
			for (i = 9; i >= 0; i--) {

				BoardCell bcTemp = new BoardCell(i, 2, tag);
				squares.add(bcTemp);
				tag++;
			}

			{
				// The destination is the tile number the snake or ladder leads to; the displayed
				// tag stays index + 1.
				BoardCell bcTemp = squares.get(98);
				// Index 98 is the cell tagged 99. The path list that onDraw draws and that play()
				// follows comes from CellSprites.
				bcTemp.setSnake(true);
				bcTemp.setDestination(11);
				bcTemp.setSnakePath(CellSprites.snakeFrom99);
			}
			{
				BoardCell bcTemp = squares.get(41);
				bcTemp.setSnake(true);
				bcTemp.setDestination(20);
				bcTemp.setSnakePath(CellSprites.snakeFrom42);
			}
			{
				BoardCell bcTemp = squares.get(91);
				bcTemp.setSnake(true);
				bcTemp.setDestination(52);
				bcTemp.setSnakePath(CellSprites.snakeFrom92);
			}
			{
				BoardCell bcTemp = squares.get(23);
				bcTemp.setSnake(true);
				bcTemp.setDestination(1);
				bcTemp.setSnakePath(CellSprites.snakeFrom24);
			}
			{
				BoardCell bcTemp = squares.get(70);
				bcTemp.setSnake(true);
				bcTemp.setDestination(48);
				bcTemp.setSnakePath(CellSprites.snakeFrom71);
			}
			{
				BoardCell bcTemp = squares.get(79);
				bcTemp.setSnake(true);
				bcTemp.setDestination(44);
				bcTemp.setSnakePath(CellSprites.snakeFrom80);
			}
			{
				BoardCell bcTemp = squares.get(36);
				bcTemp.setSnake(true);
				bcTemp.setDestination(14);
				bcTemp.setSnakePath(CellSprites.snakeFrom37);
			}

		{
			// Index 22 is tag 23. The ladder's path list gives the cells it is drawn between, and
			// play() moves the token to the path's last entry.
			BoardCell bcTemp = squares.get(22);
			bcTemp.setLadder(true);
			bcTemp.setDestination(76);
			bcTemp.setLadderPath(LookupTables.ladderFrom23);
		}
		{
			BoardCell bcTemp = squares.get(66);
			bcTemp.setLadder(true);
			bcTemp.setDestination(94);
			bcTemp.setLadderPath(LookupTables.ladderFrom67);
		}
		{
			BoardCell bcTemp = squares.get(32);
			bcTemp.setLadder(true);
			bcTemp.setDestination(53);
			bcTemp.setLadderPath(LookupTables.ladderFrom33);
		}
		{
			BoardCell bcTemp = squares.get(6);
			bcTemp.setLadder(true);
			bcTemp.setDestination(27);
			bcTemp.setLadderPath(LookupTables.ladderFrom7);
		}
		{
			BoardCell bcTemp = squares.get(51);
			bcTemp.setLadder(true);
			bcTemp.setDestination(87);
			bcTemp.setLadderPath(LookupTables.ladderFrom52);
		}

		// end of board init code//

		// start of look init code//
		gridPaint = new Paint();
		gridPaint.setStrokeWidth(1);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setColor(Color.BLACK);
		gridPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		moveMarkerPaint = new Paint();
		moveMarkerPaint.setStrokeWidth(6);
		moveMarkerPaint.setStyle(Paint.Style.STROKE);
		moveMarkerPaint.setColor(Color.YELLOW);
		moveMarkerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// Outlines the target cell while player 2's turn animates; moveMarkerPaint does the same
		// for player 1.
		dangerPaint = new Paint();
		dangerPaint.setStrokeWidth(6);
		dangerPaint.setStyle(Paint.Style.STROKE);
		dangerPaint.setColor(Color.RED);
		dangerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		evenTilePaint = new Paint();
		evenTilePaint.setStyle(Paint.Style.FILL);
		evenTilePaint.setColor(Color.parseColor("#FCE4EC"));
		evenTilePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		oddTilePaint = new Paint();
		oddTilePaint.setStyle(Paint.Style.FILL);
		oddTilePaint.setColor(Color.parseColor("#E91E63"));
		oddTilePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// The two player colours are used for the tokens, the banner discs and one of the dice
		// blink colours.
		player1Paint = new Paint();
		player1Paint.setStrokeWidth(4);
		player1Paint.setColor(Color.YELLOW);
		player1Paint.setStyle(Paint.Style.FILL_AND_STROKE);
		player1Paint.setTextSize(24);
		player1Paint.setFlags(Paint.ANTI_ALIAS_FLAG);

		player2Paint = new Paint();
		player2Paint.setStrokeWidth(4);
		player2Paint.setColor(Color.RED);
		player2Paint.setStyle(Paint.Style.FILL_AND_STROKE);
		player2Paint.setTextSize(24);
		player2Paint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// Used for tile numbers and the win text; stroke and text size come from dimension
		// resources, so they scale with screen density.
		labelPaint = new Paint();
		labelPaint.setStrokeWidth(baseStrokeWidth);
		labelPaint.setColor(Color.parseColor("#424242"));
		labelPaint.setStyle(Paint.Style.STROKE);
		labelPaint.setTextSize(baseTextSize);
		labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		titlePaint = new Paint();
		titlePaint.setStrokeWidth(3);
		titlePaint.setColor(Color.BLACK);
		titlePaint.setStyle(Paint.Style.STROKE);
		titlePaint.setTextSize(20);
		titlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// The snake paints are stacked in onDraw from widest to narrowest, so each narrower stroke
		// sits on top of the wider one below it.
		pathBodyPaint = new Paint();
		pathBodyPaint.setStrokeWidth(12);
		pathBodyPaint.setColor(Color.parseColor("#8BC34A"));
		pathBodyPaint.setStyle(Paint.Style.STROKE);
		pathBodyPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		startLinePaint = new Paint();
		startLinePaint.setStrokeWidth(6);
		startLinePaint.setColor(Color.RED);
		startLinePaint.setStyle(Paint.Style.STROKE);
		startLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		pathOutlinePaint = new Paint();
		pathOutlinePaint.setStrokeWidth(2);
		pathOutlinePaint.setColor(Color.BLACK);
		pathOutlinePaint.setStyle(Paint.Style.STROKE);
		pathOutlinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		pathHighlightPaint = new Paint();
		pathHighlightPaint.setStrokeWidth(2);
		pathHighlightPaint.setColor(Color.parseColor("#fec611"));
		pathHighlightPaint.setStyle(Paint.Style.STROKE);
		pathHighlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		pathOuterPaint = new Paint();
		pathOuterPaint.setStrokeWidth(8);
		pathOuterPaint.setColor(Color.parseColor("#ff582d"));
		pathOuterPaint.setStyle(Paint.Style.STROKE);
		pathOuterPaint.setFlags(Paint.ANTI_ALIAS_FLAG);


        // Both ladder paints draw the same lines; the black one is 2 px wider, so it shows as a
        // thin border around the yellow one.
        ladderInnerPaint = new Paint();
        ladderInnerPaint.setStrokeWidth(6);
        ladderInnerPaint.setColor(Color.parseColor("#feca00"));
        ladderInnerPaint.setStyle(Paint.Style.FILL);
        ladderInnerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        ladderOuterPaint = new Paint();
        ladderOuterPaint.setStrokeWidth(8);
        ladderOuterPaint.setColor(Color.BLACK);
        ladderOuterPaint.setStyle(Paint.Style.FILL);
        ladderOuterPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		winBannerPaint = new Paint();
		winBannerPaint.setStrokeWidth(6);
		winBannerPaint.setColor(Color.YELLOW);
		winBannerPaint.setStyle(Paint.Style.FILL);
		winBannerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		winBannerBorderPaint = new Paint();
		winBannerBorderPaint.setStrokeWidth(6);
		winBannerBorderPaint.setColor(Color.BLACK);
		winBannerBorderPaint.setStyle(Paint.Style.STROKE);
		winBannerBorderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        tokenPaint = new Paint();
        tokenPaint.setStrokeWidth(4);
        tokenPaint.setColor(Color.parseColor("#feca00"));
        tokenPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tokenPaint.setTextSize(24);
        tokenPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		bannerPaint = new Paint();
		bannerPaint.setStrokeWidth(4);
		bannerPaint.setColor(Color.parseColor("#b6fcd5"));
		bannerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		bannerPaint.setTextSize(24);
		bannerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		Resources resources = context.getResources();
		Drawable diceOne = resources.getDrawable(R.drawable.icv_dice_one);
		Drawable diceTwo = resources.getDrawable(R.drawable.icv_dice_two);
		Drawable diceThree = resources.getDrawable(R.drawable.icv_dice_three);
		Drawable diceFour = resources.getDrawable(R.drawable.icv_dice_four);
		Drawable diceFive = resources.getDrawable(R.drawable.icv_dice_five);
		Drawable diceSix = resources.getDrawable(R.drawable.icv_dice_six);
		// Every face gets the same box, 0.7 cells on each side of the dice centre at (5, 13) in
		// cell units. With cellWidth 98.2 that is x from about 422 to 560.
		diceOne.setBounds((int) ((cellWidth * 5) - ((cellWidth * 7) / 10)),
				(int) ((cellHeight * 13) - ((cellHeight * 7) / 10)),
				(int) ((cellWidth * 5) + ((cellWidth * 7) / 10)),
				(int) ((cellHeight * 13) + ((cellHeight * 7) / 10)));
		diceTwo.setBounds((int) ((cellWidth * 5) - ((cellWidth * 7) / 10)),
				(int) ((cellHeight * 13) - ((cellHeight * 7) / 10)),
				(int) ((cellWidth * 5) + ((cellWidth * 7) / 10)),
				(int) ((cellHeight * 13) + ((cellHeight * 7) / 10)));
		diceThree.setBounds((int) ((cellWidth * 5) - ((cellWidth * 7) / 10)),
				(int) ((cellHeight * 13) - ((cellHeight * 7) / 10)),
				(int) ((cellWidth * 5) + ((cellWidth * 7) / 10)),
				(int) ((cellHeight * 13) + ((cellHeight * 7) / 10)));
		diceFour.setBounds((int) ((cellWidth * 5) - ((cellWidth * 7) / 10)),
				(int) ((cellHeight * 13) - ((cellHeight * 7) / 10)),
				(int) ((cellWidth * 5) + ((cellWidth * 7) / 10)),
				(int) ((cellHeight * 13) + ((cellHeight * 7) / 10)));
		diceFive.setBounds((int) ((cellWidth * 5) - ((cellWidth * 7) / 10)),
				(int) ((cellHeight * 13) - ((cellHeight * 7) / 10)),
				(int) ((cellWidth * 5) + ((cellWidth * 7) / 10)),
				(int) ((cellHeight * 13) + ((cellHeight * 7) / 10)));
		diceSix.setBounds((int) ((cellWidth * 5) - ((cellWidth * 7) / 10)),
				(int) ((cellHeight * 13) - ((cellHeight * 7) / 10)),
				(int) ((cellWidth * 5) + ((cellWidth * 7) / 10)),
				(int) ((cellHeight * 13) + ((cellHeight * 7) / 10)));

		// Keys match the 1..6 range that the roll steps give diceValue.
		diceDrawables.put(1, diceOne);
		diceDrawables.put(2, diceTwo);
		diceDrawables.put(3, diceThree);
		diceDrawables.put(4, diceFour);
		diceDrawables.put(5, diceFive);
		diceDrawables.put(6, diceSix);
		// Starts the redraw loop that runs until the view is detached.
		waitTick();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The banner under the board spans columns 0-10 and rows 12-14, with the dice drawn at its
		// centre.
		canvas.drawRect((float) (0), (float) (cellHeight * 12),
				(float) (cellWidth * 10), (float) (cellHeight * 14),
				bannerPaint);
		canvas.drawRect((float) (0), (float) (cellHeight * 12),
				(float) (cellWidth * 10), (float) (cellHeight * 14), gridPaint);

		canvas.drawCircle((float) (cellWidth * 2),
				(float) (cellHeight * 13), (float) (cellWidth / 2), player1Paint);
		canvas.drawCircle((float) (cellWidth * 8),
				(float) (cellHeight * 13), (float) (cellWidth / 2), player2Paint);

		// Redraws the current player's disc with a black ring to show whose turn it is.
		canvas.drawCircle(
				isPlayerTwoTurn ? ((float) (cellWidth * 8)) : ((float) (cellWidth * 2)),
				(float) (cellHeight * 13),
				(float) (cellWidth / 2),
				winBannerBorderPaint);

		canvas.drawText("P1",
				(float) (cellWidth * 3), (float) (cellHeight * 13), titlePaint);
		canvas.drawText("P2",
				(float) (cellWidth * 6 + (cellWidth * 1) / 4), (float) (cellHeight * 13),
				titlePaint);

		Integer index = 0;
		for (index = 0; index < squares.size(); index++) {
			BoardCell bcTemp = squares.get(index);

			// The fill alternates by list index, so neighbouring tags alternate colours, including
			// across the turn at each row end.
			Paint square = index % 2 == 0 ? evenTilePaint : oddTilePaint;
			canvas.drawRect((float) (cellWidth * bcTemp.getX()),
					(float) (cellHeight * bcTemp.getY()),
					(float) (cellWidth * bcTemp.getX() + cellWidth),
					(float) (cellHeight * bcTemp.getY() + cellHeight), square);

			canvas.drawRect((float) (cellWidth * bcTemp.getX()),
					(float) (cellHeight * bcTemp.getY()),
					(float) (cellWidth * bcTemp.getX() + cellWidth),
					(float) (cellHeight * bcTemp.getY() + cellHeight),
					gridPaint);
			// Shows the tag, which is index + 1.
			canvas.drawText(bcTemp.getTag().toString(),
					(float) (cellWidth * bcTemp.getX() + cellWidth / 4),
					(float) (cellHeight * bcTemp.getY() + cellHeight / 2), labelPaint);
		}



		// Each snake's path is drawn as a chain of cubic curves through cells, anchored 3/4 of the
		// way into each cell.
		for (BoardCell sourceCell : squares) {
			ArrayList<Integer> targets = sourceCell.getSnakePath();
			if(targets != null) {
				path.reset();
				curvePath.reset();
				// Entries are used three at a time, so leftover entries are skipped: a 7-entry
				// list draws triples starting at 0 and 3 and ignores entry 6.
				for(int i=0;i<targets.size()-2; i=i+3) {
					BoardCell firstEndPoint = squares.get(targets.get(i));
					BoardCell secondEndPoint = squares.get(targets.get(i + 1));
					BoardCell thirdEndPoint = squares.get(targets.get(i + 2));
					float nextX = (firstEndPoint.getX()*cellWidth) + (cellWidth * 3/4);
					float nextY = (firstEndPoint.getY()*cellHeight) + (cellHeight * 3/4);
					float secondX = (secondEndPoint.getX() * cellWidth) + (cellWidth * 3/4);
					float secondY = (secondEndPoint.getY() * cellHeight) + (cellHeight * 3/4);
					float thirdX = (thirdEndPoint.getX() * cellWidth) + (cellWidth * 3/4);
					float thirdY = (thirdEndPoint.getY() * cellHeight) + (cellHeight * 3/4);
					// Only the first triple starts the subpaths, adds a radius-8 circle at the
					// start and draws a short stroke into it from up and to the left.
					if(i==0) {
						path.moveTo(nextX, nextY);
						curvePath.moveTo(nextX, nextY);
						path.addCircle(nextX, nextY, 8, Path.Direction.CW);
						canvas.drawLine((nextX) - (cellWidth * 1/4), nextY - (cellHeight * 1/4), nextX, nextY, startLinePaint);

					}
					// The first control point equals the triple's first cell, so each segment
					// bends toward the second cell and ends on the third.
					path.cubicTo(nextX, nextY, secondX, secondY, thirdX, thirdY);
					curvePath.cubicTo(nextX, nextY, secondX, secondY, thirdX, thirdY);

					// The equality holds only when the list length is a multiple of 3; only then
					// does the end get the small circle.
					if(i==targets.size()-3) {
						path.addCircle(thirdX, thirdY, 1, Path.Direction.CW);
					}
				}

				// Reset on every frame because initBoard gives this paint a width of 2.
				pathOutlinePaint.setStrokeWidth(15);

				// Drawn from 15 px outline to 12 px body to 8 px band, then the 2 px highlight on
				// curvePath, which has no circles.
				canvas.drawPath(path, pathOutlinePaint);

				canvas.drawPath(path, pathBodyPaint);

				canvas.drawPath(path, pathOuterPaint);

				canvas.drawPath(curvePath, pathHighlightPaint);

			}
		}

			for (BoardCell bcTemp1 : squares) {
				// This local list hides the Path field of the same name inside this loop.
				ArrayList<Integer> path = bcTemp1.getLadderPath();

				if (path == null)
					continue;
				// Pass 0 draws the black geometry, pass 1 the narrower yellow geometry on top.
				for (int i = 0; i < 2; i++) {
					{
						Paint paintToUse = null;

						if (i == 0) {
							paintToUse = ladderOuterPaint;
						} else if (i == 1) {
							paintToUse = ladderInnerPaint;
						}

						// Ladder runs from the first to the last cell of its path
						BoardCell bcSource = squares.get(path.get(0));
						float x1 = bcSource.getX();
						float y1 = bcSource.getY();

						BoardCell bcDestination = squares
								.get(path.get(path.size() - 1));
						float x2 = bcDestination.getX();
						float y2 = bcDestination.getY();

						// Two rails at 3/4 and 1/4 of the cell width, both at mid-height, from the
						// first path cell to the last.
						canvas.drawLine(
								(float) (cellWidth * x1 + (cellWidth * 3) / 4),
								(float) (cellHeight * y1 + cellHeight / 2),
								(float) (cellWidth * x2 + (cellWidth * 3) / 4),
								(float) (cellHeight * y2 + cellHeight / 2),
								paintToUse);

						canvas.drawLine((float) (cellWidth * x1 + cellWidth
								/ 4), (float) (cellHeight * y1 + cellHeight / 2),
								(float) (cellWidth * x2 + cellWidth / 4),
								(float) (cellHeight * y2 + cellHeight / 2),
								paintToUse);

						// The span is split into ladderSize equal parts and rungs go at j =
						// 1..size-1, so the ends get no rung. A 4-entry path spanning 300 px
						// vertically gets rungs at 75, 150 and 225 px.
						int ladderSize = path.size();
						float yIncrement = (float) (cellHeight * y2
								+ cellHeight / 2 - (cellHeight * y1 + cellHeight / 2))
								/ ladderSize;
						float xIncrement = ((float) (cellWidth * x2 + (cellWidth * 3) / 4 - (cellWidth
								* x1 + (cellWidth * 3) / 4))) / ladderSize;
						for (int j = 1; j < ladderSize; j++) {
							canvas.drawLine(
									(float) (cellWidth * x1 + cellWidth / 4
											+ j * xIncrement),
									(float) (cellHeight * y1 + cellHeight / 2
											+ j * yIncrement),
									(float) (cellWidth * x1 + (cellWidth * 3)
											/ 4 + j * xIncrement),
									(float) (cellHeight * y1 + cellHeight / 2
											+ j * yIncrement), paintToUse);
						}
					}
				}// Ladder for loop ends here
			}

			// Player 1's token sits 5 px right of centre and player 2's 5 px left, so both stay
			// visible when they share a cell.
			BoardCell bcTemp = squares.get(player1Position.intValue());
			float x = bcTemp.getX(), y = bcTemp.getY();
			canvas.drawCircle((float) (x * cellWidth + cellWidth / 2 + 5),
					(float) (y * cellHeight + cellHeight / 2),
					(float) (cellWidth / 4), player1Paint);
			canvas.drawCircle((float) (x * cellWidth + cellWidth / 2 + 5),
					(float) (y * cellHeight + cellHeight / 2),
					(float) (cellWidth / 4), gridPaint);

			bcTemp = squares.get(player2Position.intValue());
			x = bcTemp.getX();
			y = bcTemp.getY();
			canvas.drawCircle((float) (x * cellWidth + cellWidth / 2 - 5),
					(float) (y * cellHeight + cellHeight / 2),
					(float) (cellWidth / 4), player2Paint);
			canvas.drawCircle((float) (x * cellWidth + cellWidth / 2 - 5),
					(float) (y * cellHeight + cellHeight / 2),
					(float) (cellWidth / 4), gridPaint);

		float diceCenterX = (float) (cellWidth * 5);
		float diceCenterY = (float) (cellHeight * 13);

		// While waiting for a tap, the dice border switches paint on each redraw, which makes it
		// blink.
		if (inputEnabled) {
			Paint paintToUse = player1Paint;
			if (blinkState == 0) {
				paintToUse = tokenPaint;
				blinkState = 1;
			} else {
				paintToUse = player1Paint;
				blinkState = 0;
			}

			canvas.drawCircle(diceCenterX, diceCenterY, (cellWidth),
					paintToUse);// dice border
			canvas.drawCircle(diceCenterX, diceCenterY, (cellWidth),
					gridPaint);// dice border
			diceDrawables.get(diceValue).draw(canvas);

		} else {
			// During an animated turn the cell at turnStart + diceValue is outlined, yellow for
			// player 1 and red for player 2. It follows each dice flicker until the roll settles.
			Paint paintToUse = (phase < 5) ? moveMarkerPaint : dangerPaint;
			canvas.drawCircle(diceCenterX, diceCenterY, (cellWidth), tokenPaint);// dice border
			canvas.drawCircle(diceCenterX, diceCenterY, (cellWidth), gridPaint);
			diceDrawables.get(diceValue).draw(canvas);

			// Skipped when the target would pass index 99, the last cell.
			if((turnStart + diceValue) <= 99) {
	            BoardCell markerCell = squares.get(turnStart + diceValue);
	            canvas.drawRect((float) (markerCell.getX() * cellWidth),
	                    (float) (markerCell.getY() * cellHeight),
	                    (float) ((markerCell.getX() * cellWidth) + cellWidth),
	                    (float) ((markerCell.getY() * cellHeight) + cellHeight),
	                    paintToUse);
			}
		}


		// Drawn last so the win box covers the board in columns 3-7 and rows 4-6.
		if (gameOver) {
			canvas.drawRect((float) (3 * cellWidth), (float) (cellHeight * 4), (float) (7 * cellWidth), (float) (cellHeight * 6), winBannerPaint);
			canvas.drawRect((float) (3 * cellWidth), (float) (cellHeight * 4), (float) (7 * cellWidth), (float) (cellHeight * 6), winBannerBorderPaint);
			canvas.drawText(player1Won ? "Player 1 wins!!" : "Player 2 wins!!", (float) (4 * cellWidth - (cellWidth / 4)), (float) (5 * cellHeight), labelPaint);
			canvas.drawText("Click to restart.", (float) (4 * cellWidth), (float) (5 * cellHeight + cellHeight / 2), labelPaint);

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX(), y = event.getY();
        float diceCenterX = (float) (cellWidth * 5);
        float diceCenterY = (float) (cellHeight * 13);
        // While a turn animates, touches are refused; returning false means this gesture's later
        // events are not sent to the view.
        if (!inputEnabled) {
            return false;
        }

        // Any accepted touch after a win resets both tokens, the winner flag and the phase, so
        // player 1 starts the new game.
        if (gameOver) {
            gameOver = false;
            player1Position = 0;
            player2Position = 0;
            turnStart = 0;
            inputEnabled = true;
            player1Won = false;
            phase = 0;
            isPlayerTwoTurn = false;
        }
        float dx = x - diceCenterX;
        float dy = y - diceCenterY;
        // Touch must land within 44 px of the dice centre, or within the drawn button (one cell
        // width) where that is larger
        if (((dx * dx) + (dy * dy)) < Math.max(1936.0F, cellWidth * cellWidth)) {
            // Only the lift starts a turn. The DOWN that comes before it still returns true below,
            // which the platform requires before it sends the UP.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                   
                    synchronized (inputEnabled) {
                    	// Cleared before play() so a second tap cannot start another turn while
                    	// this one runs.
                    	inputEnabled = false;
                	}
                    play();

                    break;
            }
        }

        return true;

	};

	public final void play() {

		// Does nothing unless TwoPlayerGameActivity.gameActive is set, so queued steps stop when
		// that flag is off.
		if (!TwoPlayerGameActivity.gameActive) {
			return;
		}

		switch (phase) {
		case 0: // Start player 1 turn
			// nextInt(5) + 5 gives 5..9 flickers; for example 7 means seven steps 200 ms apart
			// before the final step.
			rollTarget = (new Random().nextInt(5) + 5);
			// Remembered so the landing check and onDraw's marker use the position from before the
			// move.
			turnStart = player1Position;
			phase = 1;
			rollCounter = 0;
			isPlayerTwoTurn = false;

			playHandler.sleep(shortDelay);
			break;
		case 1: // Roll dice for player 1
			if (rollCounter < rollTarget) {
				rollCounter += 1;

				Random rng = new Random();
				Integer newDice;
				// Repeats until the face differs from the one shown, so every flicker changes the
				// picture.
				do {
					newDice = rng.nextInt(6) + 1;
				} while (newDice == diceValue);
				diceValue = newDice;

				SoundPlayer.instance.playSound(1, 1);
				playHandler.sleep(mediumDelay);
				return;
			}

			// The flickers are over: the last face shown is the roll.
			SoundPlayer.instance.playSound(2, 1);
			stepIndex = 0;
			phase = 2;

			playHandler.sleep(shortDelay);
			break;
		case 2: // Movement phase for player 1
			// Landing must not pass index 99. From 95 a 4 reaches 99 and wins; from 96 a 4 would
			// reach 100, so the token stays.
			if (turnStart + diceValue <= 99) {
				player1Position += 1;

				// Each call moves one cell. With diceValue 4, stepIndex goes 0 to 1 to 2 to 3 over
				// three calls, and the fourth call moves the last cell and sets phase 3.
				if (stepIndex < (diceValue - 1)) {
					stepIndex += 1;
					SoundPlayer.instance.playSound(3, 1);
				} else {
					SoundPlayer.instance.playSound(3, 1);
					phase = 3;
				}

				// Scheduled before the win check, so after a win phase 3 still runs once; its
				// tag-100 test makes that step do nothing.
				playHandler.sleep(longDelay);

				if (player1Position >= 99) {
					gameOver = true;
					player1Won = true;
					inputEnabled = true;

				}
			} else {
				// Overshoot: player 1 loses the move and play passes to player 2's setup.
				phase = 4;
				playHandler.sleep(longDelay);
			}
			break;
		case 3: // Check snake/ladder transition for player 1
			BoardCell player1Cell = squares.get(player1Position);
			pendingPath = null;

			// Only index 99 carries tag 100. On the final cell this phase changes nothing and
			// schedules no further step.
			if (player1Cell.getTag() != 100) {
				if (player1Cell.isSnake()) {
					pendingPath = player1Cell.getSnakePath();
				} else if (player1Cell.isLadder()) {
					pendingPath = player1Cell.getLadderPath();
				}

				// A snake or ladder moves the token straight to the path's last entry rather than
				// stepping along it.
				if (pendingPath != null) {
					pathIndex = pendingPath.size() - 1;
					player1Position = pendingPath.get(pathIndex);

					if (pathIndex <= pendingPath.size() - 1) {
						pathIndex += 1;
						// sleep drops the pending message, so the shortDelay call below replaces
						// this one, and phase 4 runs after shortDelay.
						playHandler.sleep(longDelay);
					}

					SoundPlayer.instance.playSound(4, 1);
					phase = 4;
					playHandler.sleep(shortDelay);
				} else {
					phase = 4;
					playHandler.sleep(shortDelay);
				}
			}
			break;
		case 4: // Start player 2 turn
			rollTarget = (new Random().nextInt(5) + 5);
			turnStart = player2Position;
			phase = 5;
			rollCounter = 0;
			isPlayerTwoTurn = true;

			// Nothing is scheduled here, so play pauses until player 2 taps the dice.
			synchronized (inputEnabled) {
				inputEnabled = true;
			}
			break;
		case 5: // Roll dice for player 2
			// Same flicker logic as phase 1, now for player 2.
			if (rollCounter < rollTarget) {
				rollCounter += 1;

				Random rng = new Random();
				Integer newDice;
				do {
					newDice = rng.nextInt(6) + 1;
				} while (newDice == diceValue);
				diceValue = newDice;

				SoundPlayer.instance.playSound(1, 1);
				playHandler.sleep(mediumDelay);
				return;
			}

			SoundPlayer.instance.playSound(2, 1);
			stepIndex = 0;
			phase = 6;

			playHandler.sleep(shortDelay);
			break;
		case 6: // Movement phase for player 2
			// Same exact-landing rule as phase 2, moving player 2's token.
			if (turnStart + diceValue <= 99) {
				player2Position += 1;

				if (stepIndex < (diceValue - 1)) {
					stepIndex += 1;
					SoundPlayer.instance.playSound(3, 1);
				} else {
					SoundPlayer.instance.playSound(3, 1);
					phase = 7;
				}

				playHandler.sleep(longDelay);

				// Win check for player 2. Phase 7 still runs once afterwards and does nothing on
				// the tag-100 cell.
				if (player2Position >= 99) {
					gameOver = true;
					player1Won = false;
					inputEnabled = true;

				}
			} else {
				// Player 2 overshot: the turn goes straight back to player 1 with no move, and
				// input is enabled for player 1's tap.
				synchronized (inputEnabled) {
					inputEnabled = true;
					phase = 0; // Back to player 1
				}
				isPlayerTwoTurn = false;
			}
			break;
		case 7: // Check snake/ladder transition for player 2
			// Unlike phase 3, the snake/ladder branch here schedules a step but leaves phase at 7.
			BoardCell player2Cell = squares.get(player2Position);
			pendingPath = null;

			if (player2Cell.getTag() != 100) {
				if (player2Cell.isSnake()) {
					pendingPath = player2Cell.getSnakePath();
				} else if (player2Cell.isLadder()) {
					pendingPath = player2Cell.getLadderPath();
				}

				if (pendingPath != null) {
					pathIndex = pendingPath.size() - 1;
					player2Position = pendingPath.get(pathIndex);

					if (pathIndex <= pendingPath.size() - 1) {
						pathIndex += 1;
						// phase is still 7, so the delayed call checks the new cell again. If that
						// cell has no snake or ladder, the no-path branch gives the turn back to
						// player 1.
						playHandler.sleep(longDelay);
					} else {
						synchronized (inputEnabled) {
							inputEnabled = true;
						}
						isPlayerTwoTurn = false;
						phase = 0; // Back to player 1
					}

					SoundPlayer.instance.playSound(4, 1);
					return;
				} else {
					// No jump: input is enabled and phase reset so the next tap starts player 1's
					// turn.
					synchronized (inputEnabled) {
						inputEnabled = true;
					}
					isPlayerTwoTurn = false;
					phase = 0; // Back to player 1
				}
			}
			break;
		}
	}

	/**
	 * Each message runs exactly one play() step; sleep cancels any queued message, so only the
	 * latest scheduled step runs.
	 */
	class PlayHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			play();
		}
		public void sleep(long delay) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delay);
		}
	}
};

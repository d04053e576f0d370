/*
 * Runs a 100-cell snakes-and-ladders race between the user and the computer inside one custom
 * view. Each constructor calls initLayout, which lays out the cells in a back-and-forth grid,
 * marks the snake and ladder cells, builds the paints and dice images, and starts a loop that
 * redraws the view every refreshDelay ms. A tap on the dice or on the player's marker turns input
 * off and starts play(), a state machine that PlayHandler re-enters after a delay at each step. A
 * turn therefore unfolds as a timed run of dice flickers, one-cell moves and a possible jump,
 * after which the computer takes its turn the same way. onDraw reads the shared fields (positions,
 * diceValue, moveBase, turnState, inputEnabled, gameOver) on every frame, so the picture follows
 * whatever play() last wrote.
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
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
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

public class VsCompView extends View {

	/**
	 * Pixel size of one grid unit, set once in initLayout from the display size rather than the
	 * view size; every drawing coordinate and touch hit area is a multiple of these.
	 */
	public float cellHeight, cellWidth;

	/**
	 * Several paints serve more than their names suggest: yellowTextPaint and redTextPaint also
	 * fill the player and computer markers, and playerPawnPaint fills the dice button.
	 */
	public Paint lightTilePaint, gridPaint, yellowTextPaint, redTextPaint, labelPaint, textPaint, ladderPaint,
			darkTilePaint, pathStartPaint, pathShadowPaint, pathLinePaint, pathHighlightPaint, yellowHighlightPaint,
			redHighlightPaint, yellowFillPaint, blackFillPaint, winBarPaint, blackStrokePaint, playerPawnPaint,
			bottomBandPaint;
	
	public Path trailPath, curvePath;
	
	/**
	 * Positions are 0-based indexes into tiles (0 to 99), and a cell's printed number is its index
	 * plus one. diceValue starts at 1 so diceDrawables has an image to draw before the first roll.
	 */
	public Integer playerPosition = 0, compPosition = 0, diceValue = 1;
	/**
	 * While inputEnabled is false a turn is animating, touches are refused and the dice stops
	 * pulsing.
	 */
	public Boolean inputEnabled = true, gameOver = false, playerWon = false;
	public boolean computerTurn = false;
	/**
	 * Drives the switch in play(); onDraw also tests turnState >= 5 to choose the red target
	 * highlight for the computer's roll and moves.
	 */
	public Integer turnState = 0;
	/**
	 * rollsToMake is how many dice flickers this turn shows; rollCount counts those already shown.
	 */
	public Integer rollsToMake = 0, rollCount = 0;
	public ArrayList<BoardCell> tiles;
	public ArrayList<Integer> pathList;
	public HashMap<Integer, Drawable> diceDrawables = new HashMap<Integer, Drawable>();
	public Context context;
	public int pulseState = 0;
	/**
	 * Position at the start of the current turn, so moveBase + diceValue is the cell a move will
	 * end on, used for the overshoot check and the target highlight.
	 */
	public Integer moveBase = 0;

	/**
	 * Cell size comes from the full display: width / 11 and height / 18. For example, a 1080 x
	 * 1800 display gives cellWidth 98.18 and cellHeight 100. The board uses columns 0-9 and rows
	 * 2-11, and rows 12-14 hold the dice band.
	 */
	public void initLayout() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float w = metrics.widthPixels;
		float h = metrics.heightPixels / 18f;
		cellWidth = w / 11f;
		cellHeight = h;
		float thickness = getResources().getDimension(R.dimen.snk_lad_stroke_width);
		int size = getResources().getDimensionPixelSize(R.dimen.snk_lad_number_size);
		trailPath = new Path();
		curvePath = new Path();
		tiles = new ArrayList<BoardCell>();
		// List index equals board position and each cell's tag is index + 1. Rows alternate
		// direction: row 11 holds indexes 0-9 left to right, row 10 holds 10-19 right to left, and
		// so on up to row 2, so index 99 sits at column 0 of row 2.
		Integer currentId = 1;
		for (int i = 0; i < 10; ++i) {
			tiles.add(new BoardCell(i, 11, currentId));
			++currentId;
		}
		for (int i = 9; i >= 0; --i) {
			tiles.add(new BoardCell(i, 10, currentId));
			++currentId;
		}
		for (int i = 0; i < 10; ++i) {
			tiles.add(new BoardCell(i, 9, currentId));
			++currentId;
		}
		for (int i = 9; i >= 0; --i) {
			tiles.add(new BoardCell(i, 8, currentId));
			++currentId;
		}
		for (int i = 0; i < 10; ++i) {
			tiles.add(new BoardCell(i, 7, currentId));
			++currentId;
		}
		for (int i = 9; i >= 0; --i) {
			tiles.add(new BoardCell(i, 6, currentId));
			++currentId;
		}
		for (int i = 0; i < 10; ++i) {
			tiles.add(new BoardCell(i, 5, currentId));
			++currentId;
		}
		for (int i = 9; i >= 0; --i) {
			tiles.add(new BoardCell(i, 4, currentId));
			++currentId;
		}
		for (int i = 0; i < 10; ++i) {
			tiles.add(new BoardCell(i, 3, currentId));
			++currentId;
		}
		for (int i = 9; i >= 0; --i) {
			tiles.add(new BoardCell(i, 2, currentId));
			++currentId;
		}
		// The tiles.get arguments are 0-based, so tiles.get(98) is the cell numbered 99. In
		// play(), a pawn landing here moves to the last entry of the path list, not to the value
		// given to setDestination.
		BoardCell secondLastCell = tiles.get(98);
		secondLastCell.setSnake(true);
		secondLastCell.setDestination(11);
		secondLastCell.setSnakePath(CellSprites.snakeFrom99);
		BoardCell thirdLastCell = tiles.get(41);
		thirdLastCell.setSnake(true);
		thirdLastCell.setDestination(20);
		thirdLastCell.setSnakePath(CellSprites.snakeFrom42);
		BoardCell fourthLastCell = tiles.get(91);
		fourthLastCell.setSnake(true);
		fourthLastCell.setDestination(52);
		fourthLastCell.setSnakePath(CellSprites.snakeFrom92);
		BoardCell fifthLastCell = tiles.get(23);
		fifthLastCell.setSnake(true);
		fifthLastCell.setDestination(1);
		fifthLastCell.setSnakePath(CellSprites.snakeFrom24);
		BoardCell sixthLastCell = tiles.get(70);
		sixthLastCell.setSnake(true);
		sixthLastCell.setDestination(48);
		sixthLastCell.setSnakePath(CellSprites.snakeFrom71);
		BoardCell seventhLastCell = tiles.get(79);
		seventhLastCell.setSnake(true);
		seventhLastCell.setDestination(44);
		seventhLastCell.setSnakePath(CellSprites.snakeFrom80);
		BoardCell eighthLastCell = tiles.get(36);
		eighthLastCell.setSnake(true);
		eighthLastCell.setDestination(14);
		eighthLastCell.setSnakePath(CellSprites.snakeFrom37);
		BoardCell codeCellFirst = tiles.get(22);
		codeCellFirst.setLadder(true);
		codeCellFirst.setDestination(76);
		codeCellFirst.setLadderPath(LookupTables.ladderFrom23);
		BoardCell codeCellSecond = tiles.get(66);
		codeCellSecond.setLadder(true);
		codeCellSecond.setDestination(94);
		codeCellSecond.setLadderPath(LookupTables.ladderFrom67);
		BoardCell codeCellThird = tiles.get(32);
		codeCellThird.setLadder(true);
		codeCellThird.setDestination(53);
		codeCellThird.setLadderPath(LookupTables.ladderFrom33);
		BoardCell codeCellFourth = tiles.get(6);
		codeCellFourth.setLadder(true);
		codeCellFourth.setDestination(27);
		codeCellFourth.setLadderPath(LookupTables.ladderFrom7);
		BoardCell codeCellFifth = tiles.get(51);
		codeCellFifth.setLadder(true);
		codeCellFifth.setDestination(87);
		codeCellFifth.setLadderPath(LookupTables.ladderFrom52);
		gridPaint = new Paint();
		gridPaint.setStrokeWidth(1f);
		gridPaint.setStyle(Style.STROKE);
		gridPaint.setColor(Color.BLACK);
		gridPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		yellowHighlightPaint = new Paint();
		yellowHighlightPaint.setStrokeWidth(6f);
		yellowHighlightPaint.setStyle(Style.STROKE);
		yellowHighlightPaint.setColor(Color.YELLOW);
		yellowHighlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		redHighlightPaint = new Paint();
		redHighlightPaint.setStrokeWidth(6f);
		redHighlightPaint.setStyle(Style.STROKE);
		redHighlightPaint.setColor(Color.RED);
		redHighlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		lightTilePaint = new Paint();
		lightTilePaint.setStyle(Style.FILL);
		lightTilePaint.setColor(Color.parseColor("#FCE4EC"));
		lightTilePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		darkTilePaint = new Paint();
		darkTilePaint.setStyle(Style.FILL);
		darkTilePaint.setColor(Color.parseColor("#E91E63"));
		darkTilePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		yellowTextPaint = new Paint();
		yellowTextPaint.setStrokeWidth(4f);
		yellowTextPaint.setColor(Color.YELLOW);
		yellowTextPaint.setStyle(Style.FILL_AND_STROKE);
		yellowTextPaint.setTextSize(24f);
		yellowTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		redTextPaint = new Paint();
		redTextPaint.setStrokeWidth(4f);
		redTextPaint.setColor(Color.RED);
		redTextPaint.setStyle(Style.FILL_AND_STROKE);
		redTextPaint.setTextSize(24f);
		redTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		labelPaint = new Paint();
		labelPaint.setStrokeWidth(thickness);
		labelPaint.setColor(Color.parseColor("#424242"));
		labelPaint.setStyle(Style.STROKE);
		labelPaint.setTextSize(size);
		labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint = new Paint();
		textPaint.setStrokeWidth(3f);
		textPaint.setColor(Color.BLACK);
		textPaint.setStyle(Style.STROKE);
		textPaint.setTextSize(20f);
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		ladderPaint = new Paint();
		ladderPaint.setStrokeWidth(12f);
		ladderPaint.setColor(Color.parseColor("#8BC34A"));
		ladderPaint.setStyle(Style.STROKE);
		ladderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		pathStartPaint = new Paint();
		pathStartPaint.setStrokeWidth(6f);
		pathStartPaint.setColor(Color.RED);
		pathStartPaint.setStyle(Style.STROKE);
		pathStartPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		pathShadowPaint = new Paint();
		pathShadowPaint.setStrokeWidth(2f);
		pathShadowPaint.setColor(Color.BLACK);
		pathShadowPaint.setStyle(Style.STROKE);
		pathShadowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		pathLinePaint = new Paint();
		pathLinePaint.setStrokeWidth(2f);
		pathLinePaint.setColor(Color.parseColor("#fec611"));
		pathLinePaint.setStyle(Style.STROKE);
		pathLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		pathHighlightPaint = new Paint();
		pathHighlightPaint.setStrokeWidth(8f);
		pathHighlightPaint.setColor(Color.parseColor("#ff582d"));
		pathHighlightPaint.setStyle(Style.STROKE);
		pathHighlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		yellowFillPaint = new Paint();
		yellowFillPaint.setStrokeWidth(6f);
		yellowFillPaint.setColor(Color.parseColor("#feca00"));
		yellowFillPaint.setStyle(Style.FILL);
		yellowFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		blackFillPaint = new Paint();
		blackFillPaint.setStrokeWidth(8f);
		blackFillPaint.setColor(Color.BLACK);
		blackFillPaint.setStyle(Style.FILL);
		blackFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		winBarPaint = new Paint();
		winBarPaint.setStrokeWidth(6f);
		winBarPaint.setColor(Color.YELLOW);
		winBarPaint.setStyle(Style.FILL);
		winBarPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		blackStrokePaint = new Paint();
		blackStrokePaint.setStrokeWidth(6f);
		blackStrokePaint.setColor(Color.BLACK);
		blackStrokePaint.setStyle(Style.STROKE);
		blackStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		playerPawnPaint = new Paint();
		playerPawnPaint.setStrokeWidth(4f);
		playerPawnPaint.setColor(Color.parseColor("#feca00"));
		playerPawnPaint.setStyle(Style.FILL_AND_STROKE);
		playerPawnPaint.setTextSize(24f);
		playerPawnPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		bottomBandPaint = new Paint();
		bottomBandPaint.setStrokeWidth(4f);
		bottomBandPaint.setColor(Color.parseColor("#b6fcd5"));
		bottomBandPaint.setStyle(Style.FILL_AND_STROKE);
		bottomBandPaint.setTextSize(24f);
		bottomBandPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// The dice image is a 1.4-cell box centred on (5, 13) grid units, the same centre used for
		// the dice button in onDraw and the hit test in onTouchEvent. With 100 px cells the bounds
		// are 430, 1230, 570, 1370.
		int left = (int) (5 * cellWidth - cellWidth * 7 / 10);
		int top = (int) (13 * cellHeight - cellHeight * 7 / 10);
		int right = (int) (5 * cellWidth + cellWidth * 7 / 10);
		int bottom = (int) (13 * cellHeight + cellHeight * 7 / 10);
		Drawable diceOne = context.getResources().getDrawable(R.drawable.icv_dice_one);
		Drawable diceTwo = context.getResources().getDrawable(R.drawable.icv_dice_two);
		Drawable diceThree = context.getResources().getDrawable(R.drawable.icv_dice_three);
		Drawable diceFour = context.getResources().getDrawable(R.drawable.icv_dice_four);
		Drawable diceFive = context.getResources().getDrawable(R.drawable.icv_dice_five);
		Drawable diceSix = context.getResources().getDrawable(R.drawable.icv_dice_six);
		diceOne.setBounds(left, top, right, bottom);
		diceTwo.setBounds(left, top, right, bottom);
		diceThree.setBounds(left, top, right, bottom);
		diceFour.setBounds(left, top, right, bottom);
		diceFive.setBounds(left, top, right, bottom);
		diceSix.setBounds(left, top, right, bottom);
		// Keys 1-6 match every value diceValue can hold, so onDraw's lookup always finds an image.
		diceDrawables.put(1, diceOne);
		diceDrawables.put(2, diceTwo);
		diceDrawables.put(3, diceThree);
		diceDrawables.put(4, diceFour);
		diceDrawables.put(5, diceFive);
		diceDrawables.put(6, diceSix);
		// refreshHandler already exists here because field initializers run before the constructor
		// body that calls initLayout.
		scheduleRefresh();
	}

	public VsCompView(Context context) {
		super(context);
		// context must be set before initLayout, which reads display metrics and drawables through
		// it.
		this.context = context;
		initLayout();
	}

	public VsCompView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initLayout();
	}

	public VsCompView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initLayout();
	}

	/**
	 * Redraw interval in ms. It also sets the pulse rate of the dice button, because pulseState
	 * flips on every draw.
	 */
	public long refreshDelay = 100;

	/**
	 * Created without a Looper argument, so it posts to the thread that constructed the view. Each
	 * message redraws the view and then queues the next one.
	 */
	class RefreshHandler extends Handler {
		public RefreshHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			VsCompView.this.invalidate();
			scheduleRefresh();
		}

		/**
		 * Removing pending message 0 before posting keeps at most one tick queued. A repeated call
		 * pushes the next tick back instead of adding a second loop.
		 */
		public void sleep(long delayMills) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMills);
		}
	};
	

	public RefreshHandler refreshHandler = new RefreshHandler();

	public final void scheduleRefresh() {
		refreshHandler.sleep(refreshDelay);
	}

	// The refresh loop re-arms itself, so it is stopped when the closed screen detaches the view.
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		refreshHandler.removeMessages(0);
	}

	// Turn state machine: states 0-3 are the player's roll, move and snake/ladder slide, 4-7 the computer's.
	public final void play() {
		// When the activity's flag is off this returns without scheduling anything, so the turn
		// chain halts until a later tap calls play() again.
		if (!VsCompGameActivity.gameActive) {
			return;
		}
		switch (turnState) {
		case 0:
			// nextInt(5) yields 0-4, so each turn shows 5 to 9 flickers.
			rollsToMake = new Random().nextInt(5) + 5;
			moveBase = playerPosition;
			turnState = 1;
			rollCount = 0;
			computerTurn = false;
			playHandler.sleep(shortDelay);
			break;
		case 1:
			if (rollCount < rollsToMake) {
				++rollCount;
				Random rand = new Random();
				Integer newval = 0;
				// Rerolls until the value differs from the face already shown, so every flicker
				// visibly changes. The last flicker's value is the move.
				while ((newval = rand.nextInt(6) + 1) == diceValue) {

				}
				diceValue = newval;
				SoundPlayer.instance.playSound(1, 1);
				playHandler.sleep(rollDelay);
			} else {
				SoundPlayer.instance.playSound(2, 1);
				stepCount = 0;
				turnState = 2;
				playHandler.sleep(shortDelay);
			}
			break;
		case 2:
			// Overshoot rule: with moveBase 96 a 4 gives 100, past the last index 99, so the
			// player stays put and the computer's turn begins. A 3 lands exactly on 99.
			if (moveBase + diceValue > 99) {
				turnState = 4;
				playHandler.sleep(moveDelay);
				return;
			}
			// Each call moves one cell. With a 3: the first call moves and stepCount becomes 1,
			// the second moves and it becomes 2, and the third moves and switches to state 3, for
			// three cells in all.
			++playerPosition;
			if (stepCount < diceValue - 1) {
				++stepCount;
				SoundPlayer.instance.playSound(3, 1);
			} else {
				SoundPlayer.instance.playSound(3, 1);
				turnState = 3;
			}
			playHandler.sleep(moveDelay);
			// Because of the overshoot check, index 99 is reached only on the last step. State 3
			// then finds tag 100 and schedules nothing, so play stops with input back on.
			if (playerPosition >= 99) {
				gameOver = true;
				playerWon = true;
				inputEnabled = true;
			}
			break;
		case 3:
			// A snake or ladder moves the pawn straight to the last path entry in one step. The
			// later sleep(shortDelay) cancels the sleep(moveDelay) queued just before it, so state
			// 4 runs after shortDelay.
			BoardCell currentTile = tiles.get(playerPosition);
			pathList = null;
			if (currentTile.getTag() != 100) {
				if (currentTile.isSnake()) {
					pathList = currentTile.getSnakePath();
				} else if (currentTile.isLadder()) {
					pathList = currentTile.getLadderPath();
				}
				if (pathList != null) {
					pathIndex = pathList.size() - 1;
					playerPosition = pathList.get(pathIndex);
					if (pathIndex <= pathList.size() - 1) {
						++pathIndex;
						playHandler.sleep(moveDelay);
					}
					SoundPlayer.instance.playSound(4, 1);
					turnState = 4;
					playHandler.sleep(shortDelay);
				} else {
					turnState = 4;
					playHandler.sleep(shortDelay);
				}
			}
			break;
		case 4:
			// computerTurn moves the black ring in onDraw to the computer's marker, and the longer
			// delay leaves a pause between the two turns.
			rollsToMake = new Random().nextInt(5) + 5;
			moveBase = compPosition;
			turnState = 5;
			rollCount = 0;
			computerTurn = true;
			playHandler.sleep(computerTurnDelay);
			break;
		case 5:
			if (rollCount < rollsToMake) {
				++rollCount;
				Random rand = new Random();
				Integer newval = 0;
				while ((newval = rand.nextInt(6) + 1) == diceValue) {

				}
				diceValue = newval;
				SoundPlayer.instance.playSound(1, 1);
				playHandler.sleep(rollDelay);
			} else {
				SoundPlayer.instance.playSound(2, 1);
				stepCount = 0;
				turnState = 6;
				playHandler.sleep(shortDelay);
			}
			break;
		case 6:
			// The computer forfeits an overshooting move. Input comes back on, and nothing else is
			// scheduled. turnState stays 6 until the next tap resets it to 0.
			if (moveBase + diceValue > 99) {
				synchronized (inputEnabled) {
					inputEnabled = true;
				}
				computerTurn = false;
				return;
			}
			++compPosition;
			if (stepCount < diceValue - 1) {
				++stepCount;
				SoundPlayer.instance.playSound(3, 1);
			} else {
				SoundPlayer.instance.playSound(3, 1);
				turnState = 7;
			}
			playHandler.sleep(moveDelay);
			if (compPosition >= 99) {
				gameOver = true;
				playerWon = false;
				inputEnabled = true;
			}
			break;
		case 7:
			// After a jump the state stays 7 and play() runs again moveDelay later on the landing
			// cell. If that cell has no path, that later call turns input back on. A plain cell
			// with no jump turns input back on at once.
			currentTile = tiles.get(compPosition);
			pathList = null;
			if (currentTile.getTag() != 100) {
				if (currentTile.isSnake()) {
					pathList = currentTile.getSnakePath();
				} else if (currentTile.isLadder()) {
					pathList = currentTile.getLadderPath();
				}
				if (pathList != null) {
					pathIndex = pathList.size() - 1;
					compPosition = pathList.get(pathIndex);
					if (pathIndex <= pathList.size() - 1) {
						++pathIndex;
						playHandler.sleep(moveDelay);
					} else {
						synchronized (inputEnabled) {
							inputEnabled = true;
						}
						invalidate();
					}
					SoundPlayer.instance.playSound(4, 1);
				} else {
					synchronized (inputEnabled) {
						inputEnabled = true;
					}
				}
				computerTurn = false;
				invalidate();
			}
			break;
		}
	}

	/**
	 * Each message runs one step of play(). sleep replaces any pending step, so only one step
	 * chain is ever queued.
	 */
	class PlayHandler extends Handler {
		public PlayHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			play();
		}

		public void sleep(long delayMills) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMills);
		}
	};

	public PlayHandler playHandler = new PlayHandler();
	public Integer pathIndex = 0;
	public Integer stepCount = 0;
	/**
	 * Delays in ms: shortDelay is used between phases, rollDelay between flickers, moveDelay
	 * between cell steps and computerTurnDelay before the computer starts.
	 */
	public long shortDelay = 300;
	public long rollDelay = 200;
	public long moveDelay = 400;
	public long computerTurnDelay = 1200;

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The band under the board holds the player marker at column 2 and the computer marker at
		// column 8. The black ring shows whose turn it is.
		canvas.drawRect(0, cellHeight * 12, cellWidth * 10, cellHeight * 14, bottomBandPaint);
		canvas.drawRect(0, cellHeight * 12, cellWidth * 10, cellHeight * 14, gridPaint);
		canvas.drawCircle(cellWidth * 2, cellHeight * 13, cellWidth / 2, yellowTextPaint);
		canvas.drawCircle(cellWidth * 8, cellHeight * 13, cellWidth / 2, redTextPaint);
		canvas.drawCircle(computerTurn ? cellWidth * 8 : cellWidth * 2, cellHeight * 13, cellWidth / 2, blackStrokePaint);
		canvas.drawText("icv_you", cellWidth * 3, cellHeight * 13, textPaint);
		canvas.drawText("com", cellWidth * 6 + cellWidth * 1 / 4, cellHeight * 13, textPaint);
		for (Integer i = 0; i < tiles.size(); ++i) {
			BoardCell t = tiles.get(i);
			// Rows reverse direction, so index parity also alternates vertically. Index 0 (row 11,
			// column 0) is even and index 19 above it is odd, which gives a checkerboard.
			Paint alt = i % 2 == 0 ? lightTilePaint : darkTilePaint;
			canvas.drawRect(t.getX() * cellWidth, t.getY() * cellHeight, t.getX() * cellWidth + cellWidth, t.getY() * cellHeight + cellHeight, alt);
			canvas.drawRect(t.getX() * cellWidth, t.getY() * cellHeight, t.getX() * cellWidth + cellWidth, t.getY() * cellHeight + cellHeight, gridPaint);
			String text = t.getTag().toString();
			canvas.drawText(text, t.getX() * cellWidth + cellWidth / 4, t.getY() * cellHeight + cellHeight / 2, labelPaint);
		}
		for (BoardCell currentTile : tiles) {
			ArrayList<Integer> pathList = currentTile.getSnakePath();
			if (pathList != null) {
				trailPath.reset();
				curvePath.reset();
				// Path entries are read in triples (start, control, end). Each cubic uses the
				// start point as its first control point and sits 3/4 of a cell into each cell. A
				// list of 6 entries gives curves at i = 0 and i = 3.
				for (int i = 0; i < pathList.size() - 2; i += 3) {
					BoardCell start = tiles.get(pathList.get(i)), ctl1 = tiles.get(pathList.get(i + 1)), ctl2 = tiles.get(pathList
							.get(i + 2));
					float x1 = start.getX() * cellWidth + cellWidth * 3 / 4, y1 = start.getY() * cellHeight + cellHeight * 3 / 4, cx1 = ctl1
							.getX() * cellWidth + cellWidth * 3 / 4, cy1 = ctl1.getY() * cellHeight + cellHeight * 3 / 4, cx2 = ctl2
							.getX() * cellWidth + cellWidth * 3 / 4, cy2 = ctl2.getY() * cellHeight + cellHeight * 3 / 4;
					if (i == 0) {
						trailPath.moveTo(x1, y1);
						curvePath.moveTo(x1, y1);
						trailPath.addCircle(x1, y1, 8f, Direction.CW);
						canvas.drawLine(x1 - cellWidth * 1 / 4, y1 - cellHeight * 1 / 4, x1, y1, pathStartPaint);
					}
					trailPath.cubicTo(x1, y1, cx1, cy1, cx2, cy2);
					curvePath.cubicTo(x1, y1, cx1, cy1, cx2, cy2);
					// i steps by three from zero, so the end dot is added only when the list
					// length is a multiple of three.
					if (i == pathList.size() - 3) {
						trailPath.addCircle(cx2, cy2, 1f, Direction.CW);
					}
				}
				// Stroking the same path at 15, 12 and 8 px and then the thin curve at 2 px layers
				// an outline, body, stripe and centre line. The shadow width is set again on every
				// frame.
				pathShadowPaint.setStrokeWidth(15f);
				canvas.drawPath(trailPath, pathShadowPaint);
				canvas.drawPath(trailPath, ladderPaint);
				canvas.drawPath(trailPath, pathHighlightPaint);
				canvas.drawPath(curvePath, pathLinePaint);
			}
		}
		for (BoardCell currentTile : tiles) {
			ArrayList<Integer> pathList = currentTile.getLadderPath();
			if (pathList != null) {
				// The black pass (8 px) is drawn first and the yellow pass (6 px) over it, leaving
				// a dark edge around each rail and rung.
				for (int i = 0; i < 2; ++i) {
					Paint sp = null;
					if (i == 0) {
						sp = blackFillPaint;
					} else if (i == 1) {
						sp = yellowFillPaint;
					}
					BoardCell start = tiles.get(pathList.get(0)), end = tiles.get(pathList.get(pathList.size() - 1));
					canvas.drawLine(start.getX() * cellWidth + cellWidth * 3 / 4, start.getY() * cellHeight + cellHeight / 2, end.getX()
							* cellWidth + cellWidth * 3 / 4, end.getY() * cellHeight + cellHeight / 2, sp);
					canvas.drawLine(start.getX() * cellWidth + cellWidth / 4, start.getY() * cellHeight + cellHeight / 2, end.getX() * cellWidth
							+ cellWidth / 4, end.getY() * cellHeight + cellHeight / 2, sp);
					float ldy = end.getY() * cellHeight + cellHeight / 2 - (start.getY() * cellHeight + cellHeight / 2), ldx = end.getX()
							* cellWidth + cellWidth * 3 / 4 - (start.getX() * cellWidth + cellWidth * 3 / 4);
					// The rail is split into as many parts as the path has entries, with rungs at
					// the inner division points. With 4 entries, rungs sit at 1/4, 1/2 and 3/4 of
					// the way along.
					Integer nrungs = pathList.size();
					float dy = ldy / nrungs, dx = ldx / nrungs;
					for (int rung = 1; rung < nrungs; ++rung) {
						canvas.drawLine(start.getX() * cellWidth + cellWidth / 4 + rung * dx, start.getY() * cellHeight + cellHeight / 2 + rung * dy,
								start.getX() * cellWidth + cellWidth * 3 / 4 + rung * dx, start.getY() * cellHeight + cellHeight / 2 + rung * dy, sp);
					}
				}
			}
		}
		// The player marker is shifted 5 px right and the computer's 5 px left, so both stay
		// visible on a shared cell.
		BoardCell pos = tiles.get(playerPosition);
		canvas.drawCircle(pos.getX() * cellWidth + cellWidth / 2 + 5, pos.getY() * cellHeight + cellHeight / 2, cellWidth / 4, yellowTextPaint);
		canvas.drawCircle(pos.getX() * cellWidth + cellWidth / 2 + 5, pos.getY() * cellHeight + cellHeight / 2, cellWidth / 4, gridPaint);
		pos = tiles.get(compPosition);
		canvas.drawCircle(pos.getX() * cellWidth + cellWidth / 2 - 5, pos.getY() * cellHeight + cellHeight / 2, cellWidth / 4, redTextPaint);
		canvas.drawCircle(pos.getX() * cellWidth + cellWidth / 2 - 5, pos.getY() * cellHeight + cellHeight / 2, cellWidth / 4, gridPaint);
		float cx = 5 * cellWidth, cy = 13 * cellHeight;
		if (inputEnabled) {
			// Dice button pulses between two colours while waiting for input
			float r = cellWidth;
			// Flipping pulseState on each draw alternates the two fills, about every refreshDelay
			// ms.
			if (pulseState == 0) {
				pulseState = 1;
				canvas.drawCircle(cx, cy, r, playerPawnPaint);
			} else {
				pulseState = 0;
				canvas.drawCircle(cx, cy, r, yellowTextPaint);
			}
			canvas.drawCircle(cx, cy, cellWidth, gridPaint);
			diceDrawables.get(diceValue).draw(canvas);
		} else {
			canvas.drawCircle(cx, cy, cellWidth, playerPawnPaint);
			canvas.drawCircle(cx, cy, cellWidth, gridPaint);
			diceDrawables.get(diceValue).draw(canvas);
			// This skips the highlight on an overshoot, where moveBase + diceValue would index
			// past the 100 cells and tiles.get would throw.
			if (moveBase + diceValue <= 99) {
				Paint highlight = turnState.intValue() >= 5 ? redHighlightPaint : yellowHighlightPaint;
				BoardCell iter = tiles.get(moveBase + diceValue);
				canvas.drawRect(iter.getX() * cellWidth, iter.getY() * cellHeight, iter.getX() * cellWidth + cellWidth, iter.getY() * cellHeight
						+ cellHeight, highlight);
			}
		}
		if (gameOver) {
			// Game-over panel over the middle of the board, shown until the next accepted touch
			// clears gameOver.
			canvas.drawRect(cellWidth * 3, cellHeight * 4, cellWidth * 7, cellHeight * 6, winBarPaint);
			canvas.drawRect(cellWidth * 3, cellHeight * 4, cellWidth * 7, cellHeight * 6, blackStrokePaint);
			if (playerWon) {
				canvas.drawText("You Win!!", cellWidth * 4 + cellWidth / 4, cellHeight * 5, labelPaint);
			} else {
				canvas.drawText("You Lose!!", cellWidth * 4 + cellWidth / 4, cellHeight * 5, labelPaint);
			}
			canvas.drawText("Click to restart.", cellWidth * 4, cellHeight * 5 + cellHeight / 2, labelPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float curx = event.getX(), cury = event.getY();
		float dicex = cellWidth * 5, dicey = cellHeight * 13;
		float lowerx = cellWidth * 2, lowery = cellHeight * 13;
		// Returning false while a turn animates means the view does not take the gesture.
		if (!inputEnabled) {
			return false;
		}
		if (gameOver) {
			// Any accepted touch after game over resets both pawns. The same touch also starts a
			// new turn if it lands on the dice or the player's marker.
			gameOver = false;
			playerPosition = 0;
			compPosition = 0;
			moveBase = 0;
			inputEnabled = true;
			playerWon = false;
		}
		// Only touches on the dice or on the player's marker start a turn
		float xdiff1 = curx - dicex, ydiff1 = cury - dicey;
		float xdiff2 = curx - lowerx, ydiff2 = cury - lowery;
		// The dice hit radius is 44 px, or the drawn button's (one cell) where that is larger. The
		// player-marker radius is half a cell.
		if (!(xdiff1 * xdiff1 + ydiff1 * ydiff1 < Math.max(44 * 44, cellWidth * cellWidth)) && !(xdiff2 * xdiff2 + ydiff2 * ydiff2 < cellWidth / 2 * cellWidth / 2)) {
			return true;
		}
		// Only ACTION_UP starts a turn. Returning true for ACTION_DOWN keeps the rest of the
		// gesture coming to this view.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			synchronized (inputEnabled) {
				inputEnabled = false;
			}
			// Resetting to state 0 restarts the machine from the player's roll, wherever it last
			// stopped.
			turnState = 0;
			play();
		}
		return true;
	}
}

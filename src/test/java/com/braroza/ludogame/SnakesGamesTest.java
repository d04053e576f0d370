/*
 * Robolectric tests for the four snakes-and-ladders boards: solitaire, vs computer, two players
 * and four players. Each test builds a screen, finds its board view, sends synthetic taps and
 * advances main-looper time until a condition holds. The tests read and write the views' fields
 * directly: after a roll they overwrite the start position so that the walk ends on a chosen tile,
 * which forces ladder, snake, win and overshoot cases. They also check sounds, that closing a
 * screen stops its redraw loop, and that a tap near the edge of the dice button still rolls.
 */
package com.braroza.ludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.example.BoardCell;
import app.example.SoundPlayer;

import com.ludogamr.ludo.ludogame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class SnakesGamesTest {

    static <T extends View> T board(Class<? extends Activity> screen) {
        // The screen goes through its whole setup before its board is read.
        return boardOf(Robolectric.buildActivity(screen).setup().get());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T boardOf(Activity activity) {
        // The content frame holds the inflated layout root, and the board must stay that root's
        // first child for this lookup to work.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (T) root.getChildAt(0);
    }

    /** Closes a board's screen and tells whether its redraw loop still has a message queued. */
    static <T extends View> boolean redrawsAfterClosing(Class<? extends Activity> screen, Function<T, Handler> redraw) {
        // The handler must have a message with what 0 queued before the screen closes. That makes
        // the false returned after destroy mean the loop was stopped, rather than never started.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Handler handler = redraw.apply(boardOf(controller.get()));
        assertTrue(handler.hasMessages(0));
        controller.pause().stop().destroy();
        return handler.hasMessages(0);
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP is sent, with equal down and event times, so the views have to act on the
        // lift alone.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void idleUntil(BooleanSupplier condition) {
        // Advances the fake clock in 100 ms steps for at most 600 steps, which is 60 seconds of
        // main-looper time. The assert after the loop fails the test if the condition never held.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Where a token that walks onto index lands: the end of a snake or ladder, or index itself. */
    static int landing(ArrayList<BoardCell> tiles, int index) {
        // A snake tile uses its snake path and any other tile its ladder path. A null path means a
        // plain tile, so the token stays on index. Otherwise the token ends on the path's last
        // entry.
        List<Integer> path = tiles.get(index).isSnake() ? tiles.get(index).getSnakePath() : tiles.get(index).getLadderPath();
        return path == null ? index : path.get(path.size() - 1);
    }

    /** Rolls, then sets the start once the roll is done so that the walk ends on tile index. */
    static int rollToWalkOnto(SolitaireView view, int index) {
        // The dice button is drawn at column 5, row 13, measured in tile sizes.
        tap(view, 5 * view.tileWidth, 13 * view.tileHeight);
        // A queued move message means the dice animation has finished and the walk is about to
        // start.
        idleUntil(() -> view.moveHandler.hasMessages(0));
        // Counts back by the roll. For index 22 and a roll of 4, the start is 18, and the 4-step
        // walk lands on 22. Both fields are set so that the walk and the turn's record agree.
        // Every index used here is at least 6, so the start is never negative.
        int start = index - view.diceValue;
        view.turnStartTile = start;
        view.currentTile = start;
        return start;
    }

    @Test
    public void solitaireRollsWalksClimbsWinsAndRestarts() {
        SolitaireView view = board(GameActivity.class);
        float diceX = 5 * view.tileWidth, diceY = 13 * view.tileHeight;
        tap(view, diceX, diceY);
        // The first roll starts from tile 0, so the walk ends on tile diceValue, unless that tile
        // is a snake or ladder.
        idleUntil(() -> view.inputReady);
        assertTrue(view.diceValue >= 1 && view.diceValue <= 6);
        assertEquals(landing(view.tiles, view.diceValue), view.currentTile.intValue());

        // Ladder foot, snake head, exact landing on tile 100, overshoot (-1: stays put).
        int[][] startAndEnd = {{22, 75}, {41, 19}, {99, 99}, {100, -1}};
        // Each row is run on the board left by the row before it. The 100 row starts on a fresh
        // board because the win in the 99 row is followed by a restart.
        for (int[] walk : startAndEnd) {
            int start = rollToWalkOnto(view, walk[0]);
            // Waits until both move queues are empty and input is back, meaning the walk, and any
            // climb or slide after it, is over.
            idleUntil(() -> view.inputReady && !view.moveHandler.hasMessages(0) && !view.stepHandler.hasMessages(0));
            assertEquals(walk[1] < 0 ? start : walk[1], view.currentTile.intValue());
            assertEquals(walk[0] == 99, view.gameWon);
            if (view.gameWon) {
                // After a win, a tap anywhere restarts: the win flag clears and the token returns
                // to tile 0.
                tap(view, 0, 0);
                assertFalse(view.gameWon);
                assertEquals(0, view.currentTile.intValue());
                view.turnStartTile = 0;
            }
        }
    }

    @Test
    public void computerMovesAfterThePlayerThenHandsTheDiceBack() {
        VsCompView view = board(VsCompGameActivity.class);
        tap(view, 5 * view.cellWidth, 13 * view.cellHeight);
        idleUntil(() -> view.computerTurn);
        assertTrue(view.playerPosition > 0);
        // Input only comes back once the computer has made its own move.
        idleUntil(() -> view.inputEnabled && !view.computerTurn);
        assertTrue(view.compPosition > 0);

        // The computer's overshoot leaves its token and hands the dice and the marker back.
        tap(view, 5 * view.cellWidth, 13 * view.cellHeight);
        idleUntil(() -> view.turnState == 6);
        int compPosition = view.compPosition;
        // The base plus the roll comes to 100, the same overshoot case as the last solitaire row,
        // so the computer's token must stay where it was.
        view.moveBase = 100 - view.diceValue;
        idleUntil(() -> view.inputEnabled);
        assertFalse(view.computerTurn);
        assertEquals(compPosition, view.compPosition.intValue());
    }

    @Test
    public void twoPlayersAlternateAndTheWinnerIsRight() {
        TwoPlayerView view = board(TwoPlayerGameActivity.class);
        float diceX = 5 * view.cellWidth, diceY = 13 * view.cellHeight;
        tap(view, diceX, diceY);
        idleUntil(() -> view.inputEnabled);
        // The first roll is player 1's. Afterwards the turn passes to player 2, whose token is
        // still on 0.
        assertTrue(view.isPlayerTwoTurn);
        assertTrue(view.player1Position > 0);
        assertEquals(0, view.player2Position.intValue());

        // Player 2 overshoots: no move, and the marker goes back to player 1.
        tap(view, diceX, diceY);
        idleUntil(() -> view.phase == 6);
        // A base of 100 minus the roll makes player 2 overshoot, so player 2 stays on 0 and the
        // turn returns to player 1.
        view.turnStart = 100 - view.diceValue;
        idleUntil(() -> view.inputEnabled);
        assertFalse(view.isPlayerTwoTurn);
        assertEquals(0, view.player2Position.intValue());

        tap(view, diceX, diceY);
        idleUntil(() -> view.isPlayerTwoTurn && view.inputEnabled);
        tap(view, diceX, diceY);
        idleUntil(() -> view.phase == 6);
        // Setting both the base and the position to 99 minus the roll makes player 2's walk end on
        // 99, the winning tile. So the game ends with player1Won false.
        view.turnStart = 99 - view.diceValue;
        view.player2Position = view.turnStart;
        idleUntil(() -> view.gameOver);
        assertFalse(view.player1Won);

        // The tap after the win restarts, and the next roll is player 1's.
        tap(view, 0, 0);
        tap(view, diceX, diceY);
        idleUntil(() -> view.inputEnabled);
        // Player 1 moving while player 2 is still on 0 shows that the board was reset and the
        // first roll went to player 1.
        assertTrue(view.player1Position > 0);
        assertEquals(0, view.player2Position.intValue());
    }

    @Test
    public void fourPlayersTakeTurnsAndAnOvershootHandsTheTurnOn() {
        MultiPlayerView view = board(MultiPlayerGameActivity.class);
        float diceX = 5 * view.cellWidth, diceY = 13 * view.cellHeight;
        for (int player = 0; player < 4; player++) {
            tap(view, diceX, diceY);
            idleUntil(() -> view.canTouch);
            assertTrue(view.playerPositions[player] > 0);
            // The turn passes to the next player with wrap-around: after player 3 comes player 0.
            assertEquals((player + 1) % 4, view.currentPlayer.intValue());
        }

        tap(view, diceX, diceY);
        idleUntil(() -> view.turnState == 2);
        int position = view.playerPositions[0];
        // Player 0 overshoots. The test then expects the position to be unchanged and the turn to
        // pass to player 1.
        view.pieceStart = 100 - view.diceValue;
        idleUntil(() -> view.canTouch);
        assertEquals(1, view.currentPlayer.intValue());
        assertEquals(position, view.playerPositions[0].intValue());

        tap(view, diceX, diceY);
        idleUntil(() -> view.turnState == 2);
        view.pieceStart = 99 - view.diceValue;
        view.playerPositions[1] = view.pieceStart;
        idleUntil(() -> view.gameOver);
        assertEquals(1, view.winner.intValue());
        tap(view, 0, 0);
        // The restart tap hands the first turn back to player 0 and resets turnState to 0.
        assertEquals(0, view.currentPlayer.intValue());
        assertEquals(0, view.turnState.intValue());
    }

    @Test
    public void gameSoundsPlayForRollStepAndSnakeOrLadder() {
        SolitaireView view = board(GameActivity.class);
        // Clearing the recorded sounds first keeps sounds played during setup from counting.
        shadowOf(SoundPlayer.instance.soundPool).clearPlayed();
        rollToWalkOnto(view, 6);
        idleUntil(() -> view.inputReady);
        // The snake_ladder sound is expected, so the walk onto tile 6 must end on a snake or
        // ladder tile of this board.
        for (int sound : new int[] {R.raw.dice, R.raw.roll_done, R.raw.step, R.raw.snake_ladder}) {
            assertTrue(shadowOf(SoundPlayer.instance.soundPool).wasResourcePlayed(sound));
        }
    }

    @Test
    public void closingABoardStopsItsRedrawLoop() {
        // Each lambda casts the found board to its view type and picks that view's redraw handler.
        assertFalse(redrawsAfterClosing(GameActivity.class, (SolitaireView view) -> view.redrawHandler));
        assertFalse(redrawsAfterClosing(VsCompGameActivity.class, (VsCompView view) -> view.refreshHandler));
        assertFalse(redrawsAfterClosing(TwoPlayerGameActivity.class, (TwoPlayerView view) -> view.tickHandler));
        assertFalse(redrawsAfterClosing(MultiPlayerGameActivity.class, (MultiPlayerView view) -> view.redrawHandler));
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    public void aTapNearTheEdgeOfTheDrawnDiceButtonRolls() {
        SolitaireView solitaire = board(GameActivity.class);
        // On the 720 by 1280 dp screen set above, 5.9 tile widths is near the right edge of the
        // button, which starts at column 5. The solitaire board's sizes are reused for all four
        // boards, so the test relies on them sharing one cell size. Input turning off shows that a
        // roll began.
        float x = 5.9f * solitaire.tileWidth, y = 13 * solitaire.tileHeight;
        tap(solitaire, x, y);
        assertFalse(solitaire.inputReady);
        VsCompView vsComp = board(VsCompGameActivity.class);
        tap(vsComp, x, y);
        assertFalse(vsComp.inputEnabled);
        TwoPlayerView twoPlayers = board(TwoPlayerGameActivity.class);
        tap(twoPlayers, x, y);
        assertFalse(twoPlayers.inputEnabled);
        MultiPlayerView fourPlayers = board(MultiPlayerGameActivity.class);
        tap(fourPlayers, x, y);
        assertFalse(fourPlayers.canTouch);
    }
}

/*
 * Animates light arrows that run along two board strips, a top one and a side one, and hand off
 * between them. ChangePattern picks a size, speed and spawn gap, then pre-runs the animation. Each
 * Update frame spawns arrows through Update_AddEffect, moves and retires them in Update_Effect,
 * and advances the run and board state timers. In the user-win pattern, arrows start at the top
 * strip's left end, run right, turn down the side strip and leave at its bottom. In the enemy-win
 * pattern, they rise up the side strip, turn left along the top and fade near its left end.
 * Paint_Top and Paint_Side draw each strip's arrows clipped to that strip, and nothing updates or
 * draws while boardState is negative.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

public class BoardEffectControl {

    public static final int BOARD_TOP  = 0;
    public static final int BOARD_SIDE = 1;
    public static final int BOARD_MAXNUM = 2;

    public static final int BOARD_STATE_START = 0;
    public static final int BOARD_STATE_RUN   = 1;
    public static final int BOARD_STATE_END   = 2;

    public static final int PATTERN_NONE       = 0;
    public static final int PATTERN_USER_WIN   = 1;
    public static final int PATTERN_ENEMY_WIN  = 2;
    public static final int PATTERN_MAXNUM     = 3;

    public static final int SIZE_LARGY  = 0;
    public static final int SIZE_MIDDLE = 1;
    public static final int SIZE_SMALL  = 2;

    public static final int MOVE_UP    = 0;
    public static final int MOVE_DOWN  = 1;
    public static final int MOVE_RIGHT = 2;
    public static final int MOVE_LEFT  = 3;

    public static final int EFFECT_MAXNUM = 50;

    /**
     * Per-size extents indexed by SIZE_LARGY, SIZE_MIDDLE and SIZE_SMALL. Half of an entry offsets
     * the spawn and hand-off points, so an effect's size index must stay within 0..2.
     */
    public int[] size_left = {50,40,30};
    public int[] size_top  = {50,40,30};

    /**
     * -1 hides and freezes both strips. START turns into RUN after 10 ticks, and END turns into -1
     * after 10 ticks.
     */
    public int boardState;
    public int boardState_tick;
    /**
     * 1 right after a pattern change, dropping back to 0 after 5 ticks; 2 while a pushed pattern
     * waits to take over.
     */
    public int runState;
    public int runState_tick;

    public int pattern;
    public int patternNext;
    public int tick;
    public int maxTick;
    public int step;
    public int step_tick;
    public int size;
    public int speed;
    public int gapTick;
    public int strength;

    /**
     * Extra values carried with the pattern; a pushed pattern reuses them when it takes over.
     */
    public int param;
    public int param2;
    public int param3;

    public BoardEffGroup[] board;
    myImage img_lightArrowRight;

    /**
     * Each group receives its own index, matching BOARD_TOP and BOARD_SIDE.
     */
    public BoardEffectControl(){
        board = new BoardEffGroup[BOARD_MAXNUM];
        for(int i = 0; i < BOARD_MAXNUM; i++){
            board[i] = new BoardEffGroup(i);
        }
    }

    /**
     * Sets the top strip's rectangle from the t arguments and the side strip's from the s
     * arguments. It then sets boardState to -1, so the strips stay hidden and frozen until
     * ChangeBoardState is called with START or RUN.
     */
    public void SetPosition(int tx, int ty, int tw, int th, int sx, int sy, int sw, int sh){
        board[BOARD_TOP].SetPosition(tx, ty, tw, th);
        board[BOARD_SIDE].SetPosition(sx, sy, sw, sh);
        ChangeBoardState(-1);
    }

    /**
     * Resets both groups for the given light kind, then switches to PATTERN_NONE with sound -1.
     * That plays nothing and sets all remaining effects to fade out.
     */
    public void init(int lightKind){
        for(int i = 0; i < BOARD_MAXNUM; i++)
            board[i].init(lightKind);

        SetPattern(PATTERN_NONE, -1, 0, 0, 0 );
    }

    /**
     * Creates the arrow image only when none is held, so repeated calls keep the loaded one. The
     * paint methods draw it, so call this before painting.
     */
    public boolean LoadResource(){
        if(img_lightArrowRight == null)
            img_lightArrowRight = ClbLoader.CreateImage(643, 255, 0);

        return true;
    }

    /**
     * The field is nulled after deleting, so a later LoadResource creates the image again.
     */
    public boolean FreeResource(){
        cons.SAFE_DELETE_IMAGE(img_lightArrowRight);
        img_lightArrowRight = null;

        return true;
    }
    public void SetPattern(int _pat, int _efSound, int _param, int _param2, int _param3){
        // A negative sound index skips the sound; any other value goes to Sound.SetEf before the
        // pattern changes.
        if( _efSound < 0 );
        else
            Sound.SetEf( _efSound );

        ChangePattern( _pat,  _param,  _param2,  _param3 );

    }
    public void ChangeEffRunStateAll(int setState){
        for(int i = 0; i < BOARD_MAXNUM; i++)
            board[i].ChangeStateAll(setState);
    }
    public void ChangeBoardState(int setState){
        boardState = setState;
        boardState_tick = 0;
    }
    public void ChangeRunState(int setState){
        runState = setState;
        runState_tick = 0;
    }
    /**
     * Restarts the pattern: run state 1 and reset counters, then a random size and, for the two
     * win patterns, a speed and spawn gap.
     */
    public void ChangePattern(int setPat, int _p1, int _p2, int _p3){
        ChangeRunState( 1 );

        pattern = setPat;
        param   = _p1;
        param2  = _p2;
        param3  = _p3;
        maxTick = 120;
        tick    = 0;
        step    = 0;
        step_tick = 0;
        size  = SIZE_MIDDLE;

        // Half the time the size stays SIZE_MIDDLE. Otherwise a second draw below 60 picks
        // SIZE_LARGY, and the rest pick SIZE_SMALL.
        if(ClbUtil.Rand(100) < 50) {
            if (ClbUtil.Rand(100) < 60)
                size = SIZE_LARGY;
            else
                size = SIZE_SMALL;
        }

        switch(pattern){
            case PATTERN_ENEMY_WIN:
            case PATTERN_USER_WIN :
                // speed is 12 plus spdtmp for every size; only the gap depends on size, and it
                // shrinks by spdtmp >> 1. Example: spdtmp 3 on SIZE_LARGY gives speed 15 and
                // gapTick 6 - 1 = 5, so an arrow spawns every 5 ticks.
                int spdtmp = ClbUtil.Rand(4);
                if(size == SIZE_MIDDLE){
                    speed   = 12 + spdtmp;
                    gapTick = 5 - (spdtmp >> 1);
                }
                else if(size == SIZE_LARGY){
                    speed   = 12 + spdtmp;
                    gapTick = 6 - (spdtmp >> 1);
                }
                else{
                    speed   = 12 + spdtmp;
                    gapTick = 4 - (spdtmp >> 1);
                }

                // pre-run the pattern so the board starts already filled
                for(int i = 0; i < 60; i++){
                    // The loop index is used as the tick while tick itself stays 0, so the live
                    // spawn cycle starts over after the pre-run.
                    Update_AddEffect( pattern, i, gapTick );
                    Update_Effect();
                }
                break;
            default:
                // Any other pattern spawns nothing, so all live effects get state 2 and
                // Update_Effect removes them once their tick passes 5.
                ChangeEffRunStateAll( 2 );
                break;
        }
    }
    /**
     * Queues setPat. Once run state 2 has lasted more than 5 ticks, Update calls ChangePattern
     * with it, keeping the current params.
     */
    public void PushPatternState(int setPat){
        patternNext = setPat;
        ChangeRunState( 2 );
    }
    /**
     * Spawns one arrow when t % gap equals gap - 1, which happens once every gap ticks: with gap
     * 4, at t 3, 7 and 11. The modulus is only taken inside the two win cases, so a gap of 0 is
     * harmless under PATTERN_NONE.
     */
    public void Update_AddEffect(int setPat, int t, int gap){
        switch(setPat){
            case PATTERN_USER_WIN:
                if(t % gap == gap-1){
                    // Starts half an arrow width left of the top strip (x -25 for SIZE_LARGY) and
                    // runs right.
                    board[BOARD_TOP].AddEffect(
                            -(size_left[size] >> 1) , 0, size, MOVE_RIGHT, speed, strength, setPat, 0, 0 );
                }
                break;
            case PATTERN_ENEMY_WIN:
                if(t % gap == gap-1){
                    // Starts half an arrow length below the side strip's bottom and runs up.
                    board[BOARD_SIDE].AddEffect(
                            0 , board[BOARD_SIDE].range_y + (size_left[size] >> 1), size, MOVE_UP, speed, strength, setPat, 0, 0 );
                }
                break;
        }
    }
    /**
     * Moves each effect on both strips by its speed in its direction, retires finished ones and
     * hands edge-crossing ones to the other strip.
     */
    public void Update_Effect(){
        BoardEffect pEff;
        for(int b = 0; b < BOARD_MAXNUM; b++){
            board[b].Update();

            for(int i = 0; i < board[b].effectCnt; i++){
                pEff = board[b].effect[i];

                // State 1 becomes steady state 0 once its tick passes 5. State 3, or state 2 after
                // 5 ticks, is deleted before moving.
                if(pEff.state == 1){
                    if(pEff.tick > 5){
                        pEff.state = 0;
                    }
                }
                else if(pEff.state == 3 ||
                        (pEff.state == 2 && pEff.tick > 5)){
                    // Stepping i back makes the loop visit slot i again after the removal.
                    board[b].DeleteEffect(i--);
                    continue;
                }

                if(pEff.dir == MOVE_LEFT )
                    pEff.pos_x -= pEff.speed;
                else if(pEff.dir == MOVE_RIGHT)
                    pEff.pos_x += pEff.speed;
                else if(pEff.dir == MOVE_UP)
                    pEff.pos_y -= pEff.speed;
                else
                    pEff.pos_y += pEff.speed;

                // effects leaving one board continue on the other one
                if(b == BOARD_TOP){
                    if(pEff.dir == MOVE_LEFT){
                        // kind is passed in the size slot on hand-off, so it indexes size_top and
                        // size_left here. The state < 2 test keeps a fading arrow from being set
                        // to fade again.
                        if(pEff.pos_x < size_top[pEff.kind] && pEff.state < 2){
                            pEff.ChangeState( 2 );
                        }
                    }
                    else if(pEff.dir == MOVE_RIGHT){
                        // Past the right edge minus half the arrow size, the arrow moves to the
                        // side strip's top and heads down with the same speed, strength, pattern
                        // and params.
                        if(pEff.pos_x > board[b].range_x - (size_top[pEff.kind] >> 1) && pEff.state < 2){
                            board[BOARD_SIDE].AddEffect(
                                    0, (size_left[pEff.kind] >> 1), pEff.kind, MOVE_DOWN, pEff.speed, pEff.strength, pEff.pattern, pEff.param, pEff.param2 );
                            board[b].DeleteEffect(i--);
                            continue;
                        }
                    }
                } else if(b == BOARD_SIDE){
                    if(pEff.dir == MOVE_UP){
                        // Within half an arrow length of the side strip's top, the arrow reappears
                        // at the top strip's right end heading left.
                        if(pEff.pos_y < (size_left[pEff.kind] >> 1) && pEff.state < 2){
                            board[BOARD_TOP].AddEffect(
                                    board[BOARD_TOP].range_x - (size_top[pEff.kind] >> 1), 0, pEff.kind, MOVE_LEFT, pEff.speed, pEff.strength, pEff.pattern, pEff.param, pEff.param2 );
                            board[b].DeleteEffect(i--);
                            continue;
                        }
                    }
                    else if(pEff.dir == MOVE_DOWN){
                        // Downward arrows are dropped without fading once fully past the side
                        // strip's bottom.
                        if(pEff.pos_y > board[b].range_y + (size_left[pEff.kind] >> 1)){
                            board[b].DeleteEffect(i--);
                            continue;
                        }
                    }
                }

            }
        }
    }
    /**
     * Runs one frame: spawn, move, advance all four counters, then resolve timed run and board
     * state changes. It returns 0 in every path.
     */
    public int Update(){
        int ret = 0;
        if(boardState < 0) return 0;

        Update_AddEffect( pattern, tick, gapTick );
        Update_Effect();

        tick++;
        step_tick++;
        boardState_tick++;
        runState_tick++;

        if(runState == 1 ){
            if(runState_tick > 5){
                runState = 0;
            }
        } else if(runState == 2){
            // ChangePattern sets run state 1 and resets runState_tick, so this fires once per
            // push.
            if(runState_tick > 5){
                ChangePattern( patternNext, param, param2, param3 );
            }
        }

        if(boardState == BOARD_STATE_START){
            if(boardState_tick > 10){
                boardState = BOARD_STATE_RUN;
            }
        } else if(boardState == BOARD_STATE_END){
            if(boardState_tick > 10){
                ChangeBoardState( -1 );
            }
        }
        return ret;
    }

    /**
     * Draws side-strip arrows at the strip origin plus the effect offset plus (tx, ty). The clip
     * to the strip rectangle keeps arrows that spawn outside it hidden.
     */
    public void Paint_Side(int tx, int ty){
        if(boardState < 0) return;

        Graph.SetClip( board[BOARD_SIDE].pos_x, board[BOARD_SIDE].pos_y, board[BOARD_SIDE].range_x, board[BOARD_SIDE].range_y, 1, 0 );
        for(int i = 0; i < board[BOARD_SIDE].effectCnt; i++){
            BoardEffect pEff = board[BOARD_SIDE].effect[i];
            {
                // The shared Applet.gPixelOp is reset for each arrow. While fading in, the amount
                // grows as tick * 10 (30 at tick 3); while fading out it falls as (5 - tick) * 10;
                // steady arrows use 50.
                Applet.gPixelOp.kind = 0;
                if(pEff.state == 1){
                    PixelOp.set(Applet.gPixelOp, 4, pEff.tick * 10, 0xFF00FFFF);
                }
                else if(pEff.state == 2){
                    PixelOp.set(Applet.gPixelOp, 1, (5 - pEff.tick) * 10, 0xFF000000);
                }
                else{
                    PixelOp.set(Applet.gPixelOp, 4, 50, 0xFF00FFFF);
                }
            }
            Graph.DrawImage(img_lightArrowRight, board[BOARD_SIDE].pos_x + pEff.pos_x + tx, board[BOARD_SIDE].pos_y + pEff.pos_y + ty, 0, pEff.kind, 0, 1, 1, pEff.dir == MOVE_UP ? 5 : 3, Applet.gPixelOp );
        }
        Graph.ResetClip();

    }
    /**
     * Draws the top strip the same way as Paint_Side, except that the second-to-last DrawImage
     * argument is 0 for rightward arrows and 1 otherwise.
     */
    public void Paint_Top(int tx, int ty){
        if(boardState < 0) return;

        Graph.SetClip( board[BOARD_TOP].pos_x, board[BOARD_TOP].pos_y, board[BOARD_TOP].range_x, board[BOARD_TOP].range_y, 0, 1 );
        for(int i = 0; i < board[BOARD_TOP].effectCnt; i++){
            BoardEffect pEff = board[BOARD_TOP].effect[i];
            {
                Applet.gPixelOp.kind = 0;
                if(pEff.state == 1){
                    PixelOp.set(Applet.gPixelOp, 4, pEff.tick * 10, 0xFF00FFFF);
                }
                else if(pEff.state == 2){
                    PixelOp.set(Applet.gPixelOp, 1, (5 - pEff.tick) * 10, 0xFF000000);
                }
                else{
                    PixelOp.set(Applet.gPixelOp, 4, 50, 0xFF00FFFF);
                }
            }
            Graph.DrawImage(img_lightArrowRight, board[BOARD_TOP].pos_x + pEff.pos_x + tx, board[BOARD_TOP].pos_y + pEff.pos_y + ty, 0, pEff.kind, 0, 1, 1, pEff.dir == MOVE_RIGHT ? 0 : 1, Applet.gPixelOp );
        }
        Graph.ResetClip();

    }

}

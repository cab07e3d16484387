/*
 * Plays short timed visual effects on one character, such as shaking, rotating, scaling and a
 * colour shine, using a bitmask of active effects plus a countdown tick and a parameter for each
 * effect. ChangeState turns an effect on and loads its duration from GetStateLimitTick. Each
 * Update call counts every active effect down by one and drops it when it reaches zero. The Draw
 * overloads read the remaining ticks to work out a position offset, a scale, a rotation and the
 * shared Applet.gPixelOp before drawing a plain image or a GameChar.
 */
package com.ellator.game.bpanim.game;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterControl;
import com.ellator.game.bpanim.data.GameChar;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

/**
 * Bit i of state is set while effect i runs; state 0 means no effect is active. Bit 0 is never
 * set, so the loops start at index 1.
 */
public class SceneCharacter {
    public static final int STATE_NORMAL    =0;
    public static final int STATE_SHINE     =1;
    public static final int STATE_EXPAND    =2;
    public static final int STATE_SHRINK    =3;
    public static final int STATE_ROT_SHAKE =4;

    public static final int STATE_SHAKE_X =6;
    public static final int STATE_SHAKE_Y =7;
    public static final int STATE_MAXNUM=8;

    /**
     * Remaining frames for each effect, indexed by state id; the count falls by one on each Update
     * while the effect's bit is set.
     */
    public int[] state_tick=new int[STATE_MAXNUM];
    public long[] state_param=new long[STATE_MAXNUM];
    public int state;
    /**
     * Counts ChangeStateByParam calls since Initialize.
     */
    public int actionStackCnt;

    int charIdx = 0;

    public CharacterControl charControl = new CharacterControl();

    /**
     * ChangeState with STATE_NORMAL clears every effect bit, tick and parameter before the counter
     * is reset.
     */
    public void Initialize(int charIdx){
        this.charIdx = charIdx;
        ChangeState(STATE_NORMAL,0);
        actionStackCnt=0;
    }

    public void ChangeState(int stateId,long param){
        // Any id of zero or below, including negatives, clears all effects; ids of STATE_MAXNUM or
        // more are ignored.
        if(stateId<=0){
            state=0;
            ClbUtil.memset(state_tick,0,0,SceneCharacter.STATE_MAXNUM);
            ClbUtil.memset(state_param,0L,0,SceneCharacter.STATE_MAXNUM);
        }else if(stateId<SceneCharacter.STATE_MAXNUM){
            // Triggering an effect that is already running restarts its countdown at the full
            // length; for example, a shine at tick 5 goes back to 20.
            state|=(1<<stateId);
            state_tick[stateId]=GetStateLimitTick(stateId);
            state_param[stateId]=param;
        }
    }

    /**
     * A positive param0 gives an expand pulse; otherwise one random shake is chosen, where a roll
     * below 40 gives the vertical shake and a roll below 80 the horizontal one, and a red shine is
     * always added.
     */
    public void ChangeStateByParam(long param0,long param1){
        if(param0>0){
            ChangeState(STATE_EXPAND, 0);
        }else{
            int tempRand = ClbUtil.Rand(100);
            if(tempRand<40) {
                ChangeState(STATE_SHAKE_Y, 0);
            } else if(tempRand<80){
                ChangeState(STATE_SHAKE_X,0);
            } else {
                ChangeState(STATE_ROT_SHAKE,0);
            }
            // 0xFFFF0000: opaque red
            ChangeState(STATE_SHINE,-65536L);
        }
        actionStackCnt++;
    }

    public void Update(){
        if(state==0)return;

        // XOR clears the bit here because the bit is known to be set. A horizontal shake that
        // starts at 15 is removed on the 15th Update.
        for(int i=1;i<STATE_MAXNUM;i++){
            if((state&(1<<i))!=0){
                state_tick[i]--;
                if(state_tick[i]<=0){
                    state^=(1<<i);
                }
            }
        }

        // Runs after the countdown, and only when some effect was active on entry because of the
        // early return.
        charControl.CharControl(charIdx);
    }

    public void Draw(myImage draw_img,int x,int y){
        Draw(draw_img,x,y,0);
    }

    /**
     * All active effects combine into one draw call: offsets add together, and a shrink is applied
     * after an expand because the loop visits lower ids first.
     */
    public void Draw(myImage draw_img,int x,int y,int flag){
        if(draw_img==null)return;

        // Resetting kind first stops a pixel operation from a previous draw carrying over; only an
        // active shine sets it again.
        Applet.gPixelOp.kind=0;
        int rotate=0;
        int draw_x=0;
        int draw_y=0;
        int scale_x=100;
        int scale_y=100;
        for(int i=1;i<STATE_MAXNUM;i++){
            if((state&(1<<i))!=0){
                switch(i){
                    case STATE_SHINE:
                        if(state_tick[i]<10){
                            // The shine strength rises and then falls: ticks 20 to 10 give
                            // (20-t)*25, so 0 climbs to 250, and ticks 9 to 1 give t*25, so 225
                            // falls to 25.
                            PixelOp.set(Applet.gPixelOp, 4, state_tick[i]*25, state_param[i]);
                        }else{
                            PixelOp.set(Applet.gPixelOp, 4, (20-state_tick[i])*25, state_param[i]);
                        }
                        break;
                    case STATE_ROT_SHAKE:
                        // tick%12 lies in 0..11, so the absolute value lies in 0..6. After
                        // subtracting 3 and doubling, the rotation swings between -6 and 6. Tick
                        // 30 gives -6 and tick 24 gives 6.
                        rotate = cons.ABS(6-(state_tick[i]%12));
                        rotate = (rotate - 3);
                        rotate = (rotate * 2) % 360;
                        break;
                    case STATE_EXPAND:
                        // Over a 10-tick pulse the scale peaks at the middle: tick 10 leaves 100,
                        // tick 9 gives 102, tick 5 gives 110 and tick 1 gives 102.
                        if(state_tick[i]<5){
                            scale_x+=(state_tick[i]*2);
                        }else if(state_tick[i]<10){
                            scale_x+=((10-state_tick[i])*2);
                        }
                        scale_y=scale_x;
                        break;
                    case STATE_SHRINK:
                        if(state_tick[i]<5){
                            scale_x-=(state_tick[i]*2);
                        }else if(state_tick[i]<10){
                            scale_x-=((10-state_tick[i])*2);
                        }
                        scale_y=scale_x;
                        break;
                    case STATE_SHAKE_X:
                        // The sign alternates each frame while the amplitude falls with the tick:
                        // 15 moves right by 15, 14 moves left by 14, and 1 moves right by 1.
                        if(state_tick[i]%2==1){
                            draw_x+=state_tick[i];
                        }else{
                            draw_x-=state_tick[i];
                        }
                        break;
                    case STATE_SHAKE_Y:
                        if(state_tick[i]%2==1){
                            draw_y+=state_tick[i];
                        }else{
                            draw_y-=state_tick[i];
                        }
                        break;
                }
            }
        }

        // The effect offsets are added to the caller's position; the scale and the rotation come
        // from the active effects.
        Graph.DrawImageRotateZoom(
                        draw_img, x + draw_x, y + draw_y,
                        0, 0, 0,
                        scale_x, scale_y,
                        1,1,rotate,
                        flag, 0, Applet.gPixelOp);
    }

    public void Draw(GameChar game_char,int x,int y){
        Draw(game_char,x,y,0);
    }

    /**
     * Uses the same effect arithmetic as the image overload, but hands the scale and the gPixelOp
     * kind, value and colour fields to GameChar.Draw_direct_scale.
     */
    public void Draw(GameChar game_char,int x,int y,int flag){
        if(game_char==null)return;

        Applet.gPixelOp.kind=0;
        int rotate=0;
        int draw_x=0;
        int draw_y=0;
        int scale_x=100;
        int scale_y=100;
        for(int i=1;i<STATE_MAXNUM;i++){
            if((state&(1<<i))!=0){
                switch(i){
                    case STATE_SHINE:
                        if(state_tick[i]<10){
                            PixelOp.set(Applet.gPixelOp, 4, state_tick[i]*25, state_param[i]);
                        }else{
                            PixelOp.set(Applet.gPixelOp, 4, (20-state_tick[i])*25, state_param[i]);
                        }
                        break;
                    case STATE_ROT_SHAKE:
                        rotate=cons.ABS(6-(state_tick[i]%12));
                        rotate=(rotate-3);
                        rotate=(rotate*2)%360;
                        break;
                    case STATE_EXPAND:
                        if(state_tick[i]<5){
                            scale_x+=(state_tick[i]*2);
                        }else if(state_tick[i]<10){
                            scale_x+=((10-state_tick[i])*2);
                        }
                        scale_y=scale_x;
                        break;
                    case STATE_SHRINK:
                        if(state_tick[i]<5){
                            scale_x-=(state_tick[i]*2);
                        }else if(state_tick[i]<10){
                            scale_x-=((10-state_tick[i])*2);
                        }
                        scale_y=scale_x;
                        break;
                    case STATE_SHAKE_X:
                        if(state_tick[i]%2==1){
                            draw_x+=state_tick[i];
                        }else{
                            draw_x-=state_tick[i];
                        }
                        break;
                    case STATE_SHAKE_Y:
                        if(state_tick[i]%2==1){
                            draw_y+=state_tick[i];
                        }else{
                            draw_y-=state_tick[i];
                        }
                        break;
                }
            }
        }

        game_char.Draw_direct_scale(
                x+draw_x,y+draw_y,
                scale_x,scale_y,
                Applet.gPixelOp.kind,
                Applet.gPixelOp.value,
                Applet.gPixelOp.color);
    }

    /**
     * Durations in Update calls: shine 20, expand and shrink 10 (the default), both shakes 15,
     * rotation shake 30. Normal and any unlisted id get 0.
     */
    public int GetStateLimitTick(int stateId){
        int limitTick = 10;

        switch(stateId){
            case STATE_NORMAL:
                limitTick = 0;
                break;
            case STATE_ROT_SHAKE:
                limitTick = 30;
                break;
            case STATE_EXPAND:
            case STATE_SHRINK:
                break;
            case STATE_SHAKE_X:
            case STATE_SHAKE_Y:
                limitTick = 15;
                break;
            case STATE_SHINE:
                limitTick = 20;
                break;
            default:
                limitTick = 0;
                break;
        }
        return limitTick;
    }
}

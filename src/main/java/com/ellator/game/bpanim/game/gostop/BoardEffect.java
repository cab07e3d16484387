/*
 * Holds the data for one board effect, with a state and a frame tick. Set fills every field and
 * moves to state 1, and ChangeState always resets tick, so the tick counts the group Update calls
 * since the last state change. Copy also carries over the state and the tick, so an effect that is
 * moved keeps its timing.
 */
package com.ellator.game.bpanim.game.gostop;

public class BoardEffect {
    public int pos_x;
    public int pos_y;
    public int kind;
    public int dir;
    public int speed;
    public int strength;
    public int tick;
    public int state;
    public int pattern;
    public int param;
    public int param2;

    /**
     * Only moves the position to (-100,-100); the other fields keep their values.
     */
    public void init(){
        pos_x=-100;
        pos_y=-100;
    }

    public void Set(int pos_x,int pos_y,
                    int kind,int dir,int speed,int strength,
                    int pattern,int param,int param2){
        this.pos_x=pos_x;
        this.pos_y=pos_y;
        this.kind=kind;
        this.dir=dir;
        this.speed=speed;
        this.strength=strength;
        this.pattern=pattern;
        this.param=param;

        this.param2=param2;
        ChangeState(1);
    }

    public void ChangeState(int state){
        this.state=state;
        tick=0;
    }

    public void Copy(BoardEffect source){
        pos_x=source.pos_x;
        pos_y=source.pos_y;
        kind=source.kind;
        dir=source.dir;
        speed=source.speed;
        strength=source.strength;
        state=source.state;
        tick=source.tick;
        pattern=source.pattern;
        param=source.param;
        param2=source.param2;
    }
}

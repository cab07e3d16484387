/*
 * Keeps a fixed pool of twenty BoardEffect objects, created once in the constructor; the first
 * effectCnt entries are the live ones. AddEffect fills the next slot, DeleteEffect fills a gap
 * with the last live entry, and Update advances the tick of each live effect. Because deleting
 * changes the order, a loop that deletes while going forward must check the same index again.
 */
package com.ellator.game.bpanim.game.gostop;

public class BoardEffGroup {
    public BoardEffect[] effect;
    public int effectCnt;
    public int boardKind;
    public int lightKind;
    public int pos_x;
    public int pos_y;
    public int range_x;
    public int range_y;
    public int param;
    public int param2;

    public static final int EFFECT_MAXNUM=20;

    public BoardEffGroup(int boardKind){
        this.boardKind=boardKind;
        this.effect = new BoardEffect[EFFECT_MAXNUM];
        for(int i=0;i<EFFECT_MAXNUM;i++){
            effect[i] = new BoardEffect();
        }
    }

    /**
     * Only the count and the parameters are reset; the pooled effect objects keep their old values
     * until Set overwrites them.
     */
    public void init(int lightKind){
        this.lightKind=lightKind;
        effectCnt=0;
        param=0;
    }

    public void SetPosition(int pos_x,int pos_y,int range_x,int range_y){
        this.pos_x=pos_x;
        this.pos_y=pos_y;
        this.range_x=range_x;
        this.range_y=range_y;
    }

    /**
     * Only effects in state 0 or 1 change, and ChangeState restarts their ticks at 0.
     */
    public void ChangeStateAll(int state){
        for(int i=0;i<effectCnt;i++){
            if(effect[i].state==1||
                    effect[i].state==0){
                effect[i].ChangeState(state);
            }
        }
    }

    public void AddEffect(
            int pos_x,int pos_y,
            int kind,int dir,int speed,int strength,
            int pattern,int param,int param2
    ){
        // Once twenty effects are live, more are dropped without any signal.
        if(effectCnt>= EFFECT_MAXNUM) return;
        effect[effectCnt++].Set(pos_x,pos_y,kind,dir,speed,strength,pattern,param,param2);
    }

    // removes by moving the last effect into the freed slot
    public void DeleteEffect(int i){
        if(i<0||i>=effectCnt)return;

        effectCnt--;
        // Deleting the last live index copies that entry onto itself, which leaves it unchanged.
        effect[i].Copy(effect[effectCnt]);
    }

    public void Update(){
        for(int i=0;i<effectCnt;i++){
            effect[i].tick++;
        }
    }
}

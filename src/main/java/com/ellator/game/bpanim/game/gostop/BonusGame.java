/*
 * Runs a pick-a-box bonus round: twelve boxes on a four by three grid, a count of picks and a
 * running bonus money total. SetStepState moves through START, RUN, RESULT and EXIT, rebuilding
 * the touch buttons for each step. InputKey opens a tapped closed box and spends a pick, and each
 * box's Update adds its slot_chip to the money when it pops out. Update advances all boxes and the
 * step timers and leaves RUN once picks are spent and the last box had time to open. After Exit
 * credits the money, Update frees the images and returns 1 once EXIT has lasted 20 ticks.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.myImage;

public class BonusGame{
    public static final int BONUS_MAXNUM  = 12;
    public static final int BOX_WIDTH  = 150;
    public static final int BOX_HEIGHT = 150;

    public static final int BOX_STATE_CLOSE  =0;
    public static final int BOX_STATE_OPENNING  =1;
    public static final int BOX_STATE_POPOUT  =2;
    public static final int BOX_STATE_SIGN  =3;

    public static final int SLOT_MAC_STEP_START        =0;
    public static final int SLOT_MAC_STEP_RUN        =1;
    public static final int SLOT_MAC_STEP_INPUT        =2;
    public static final int SLOT_MAC_STEP_RESULT    =3;
    public static final int SLOT_MAC_STEP_EXIT        =4;

    public int runState;

    // box offsets (x, y) relative to the screen center / bottom
    public int[] box_pos = {  -240, -400,
            -80, -400,
            80, -400,
            240, -400,

            -240, -220,
            -80, -220,
            80, -220,
            240, -220,

            -240, -40,
            -80, -40,
            80, -40,
            240, -40

    };

    /**
     * open_tick restarts at each box opening and gates the move to RESULT.
     */
    public int tick,
            open_tick;

    /**
     * Held packed through ClbUtil.PackValueCipher with Applet.testValue; read and write these only
     * through the _Game accessors.
     */
    private byte    bonusCnt;
    private long    bonusMoney;

    public myImage img_back,
            img_bonusBox;

    public BonusBox[] bonusBox;

    /**
     * A box counts its own ticks: OPENNING lasts until tick passes 10, then becomes POPOUT. The
     * POPOUT credit tests tick == 10, so it is paid once per entry, and only if slot_chip is
     * positive.
     */
    public class BonusBox{
        BonusGame bonusGame;
        public int state;
        public int tick;
        public int slot_kind;
        public int slot_chip;
        public int slot_cnt;

        public BonusBox(BonusGame _bonusGame){
            bonusGame       = _bonusGame;
        }
        public void init(){
            state = BOX_STATE_CLOSE;
            tick  = 0;
        }
        public void ChangeState(int setState){
            state = setState;
            tick  = 0;
        }
        public void Update(){
            tick++;

            switch(state){
                case BOX_STATE_OPENNING:
                    if(tick > 10) ChangeState( BOX_STATE_POPOUT );
                    break;
                case BOX_STATE_POPOUT:
                    if(tick == 10 && slot_chip > 0){
                        bonusGame.AddBonusMoney_Game( slot_chip );
                    }
                    break;

            }
        }

    }


    public BonusGame(){

        bonusBox = new BonusBox[BONUS_MAXNUM];
        for(int i = 0; i < BONUS_MAXNUM; i++){
            bonusBox[i] = new BonusBox(this);
        }
    }

    public void SetBonusCnt_Game( byte value ){
        bonusCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

    public int GetBonusCnt_Game(){
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bonusCnt);
    }

    /**
     * Adds in byte arithmetic, so the count wraps outside -128..127: 127 + 1 gives -128.
     */
    public void AddBonusCnt_Game( int value ){
        int sc = (byte)GetBonusCnt_Game();
        SetBonusCnt_Game( (byte)((byte)sc + (byte)value) );
    }

    public void SetBonusMoney_Game( long value ){
        bonusMoney = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

    public long GetBonusMoney_Game(){
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bonusMoney);
    }

    /**
     * Unpacks, adds and repacks; a negative value subtracts.
     */
    public void AddBonusMoney_Game( long value ){
        long tmp = GetBonusMoney_Game();
        tmp += value;
        SetBonusMoney_Game( tmp );
    }
    public boolean Load(){
        return true;
    }

    public boolean Free(){
        cons.SAFE_DELETE_IMAGE( img_back );
        img_back = null;

        cons.SAFE_DELETE_IMAGE( img_bonusBox );
        img_bonusBox = null;

        return true;
    }
    /**
     * Clears all touch buttons, then registers one button per box for RUN and INPUT or one
     * full-screen button for RESULT; other steps get none. Box idx is placed at box_pos[2*idx] and
     * box_pos[2*idx+1] from Graph.lcd_cw and Graph.lcd_h, so box 5 sits at (lcd_cw - 80, lcd_h -
     * 220). Its index is the button's last argument.
     */
    public void SetTouch(int nowStep){
        int idx = 0;

        TouchScreen.initTouch();

        switch(nowStep){
            case SLOT_MAC_STEP_RUN:
            case SLOT_MAC_STEP_INPUT:
                for(idx = 0; idx < BONUS_MAXNUM; idx++)
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, Graph.lcd_cw + box_pos[idx << 1], Graph.lcd_h + box_pos[(idx << 1) + 1], BOX_WIDTH, BOX_HEIGHT, 1, 2, 0, idx);
                break;
            case SLOT_MAC_STEP_RESULT:
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, Graph.lcd_cw, Graph.lcd_h, Graph.lcd_w, Graph.lcd_h, 1, 2, 0, 0 );
                break;
        }
    }
    public void FaceChange(int model, int color ){}
    /**
     * Starts the picks at startCnt and the money at 0.
     */
    public void init(int startCnt){
        GameMain.scoreBoardY	 	= 1;
        GameMain.countBoardY 		= 1;

        SetBonusCnt_Game( (byte)startCnt );
        SetBonusMoney_Game( 0 );

        FaceChange(0, 0);

        initBonusBox();
    }
    public void initBonusBox(){}

    public int step;
    /**
     * Entering START with runState 1 loads, inits with _param as the pick count and plays a sound.
     * RESULT plays sound 19, and EXIT pulls negative board Y values to -10. Step and run state are
     * stored byte-truncated, tick restarts and the touch buttons are rebuilt for the new step.
     */
    public void SetStepState(int nextState, int runState, int _param){
        if(nextState == SLOT_MAC_STEP_START){
            if(runState == 1){
                    Load();
                    init(_param);
                Sound.SetEf( 0, 0 );
            }
        }

        if(nextState == SLOT_MAC_STEP_RESULT){
            if(runState == 1){
                Sound.SetEf( 19, 1 );
            }
        } else if(nextState == SLOT_MAC_STEP_EXIT){
            if(runState == 1){
                if( GameMain.scoreBoardY < 0 )	GameMain.scoreBoardY 	= -10;
                if( GameMain.countBoardY < 0 )	GameMain.countBoardY 	= -10;
            }
        }
        step	 = (byte)nextState;
        this.runState = (byte)runState;
        tick 	 = 0;

        SetTouch( step );
    }
    /**
     * In RUN or INPUT, a press opens the box whose index TouchScreen.paramStore holds, but only
     * while picks remain and that box is closed; the bounds check skips taps that match no box. In
     * RESULT, any call exits whatever the key.
     */
    public void InputKey(int key){
        if(step == SLOT_MAC_STEP_INPUT || step == SLOT_MAC_STEP_RUN){
            if( Applet.KeyPressCheck( 1 ) ){
                if(GetBonusCnt_Game() > 0){
                    int b = TouchScreen.paramStore;

                    if(b >= 0 && b < BONUS_MAXNUM){
                        if(bonusBox[b].state == BOX_STATE_CLOSE){
                            bonusBox[b].ChangeState( BOX_STATE_OPENNING );
                            Applet.ChangeMoveTick( -5, 1, b );
                            open_tick = 0;
                            AddBonusCnt_Game( -1 );
                        }
                    }
                }
            }
        }
        else if(step == SLOT_MAC_STEP_RESULT){
            Exit();
        }
    }

    public int Update(){

        tick++;
        open_tick++;

        // Rebuilds the box buttons whenever fewer than two are registered during RUN or INPUT.
        if((step == SLOT_MAC_STEP_RUN ||
                step == SLOT_MAC_STEP_INPUT) && TouchScreen.button_count < 2) SetTouch(step);

        for(int i = 0; i < BONUS_MAXNUM; i++){
            bonusBox[i].Update();
        }

        switch(step){
            case SLOT_MAC_STEP_START:
                if(tick > 20)
                    SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
                break;
            case SLOT_MAC_STEP_RUN:
                // Waiting 50 ticks after the last opening lets that box finish: 11 ticks opening,
                // then its credit at the tenth POPOUT tick.
                if(GetBonusCnt_Game() == 0 && open_tick > 50 )
                    SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
                break;
            case SLOT_MAC_STEP_EXIT:
                // This is the only path that returns 1, after freeing images, to signal the round
                // is over.
                if(tick > 20){
                    Free();
                    return 1;
                }
                break;
        }
        return  0;
    }

    /**
     * Credits the whole bonus money to GameMain, then enters EXIT, whose Update frees resources 20
     * ticks later.
     */
    private void Exit(){
        long sc = GetBonusMoney_Game();
        GameMain.ApplyAddChipCountDirect(sc, sc);
        SetStepState(SLOT_MAC_STEP_EXIT, 1, 0);
    }

    public void Paint(){

    }

}

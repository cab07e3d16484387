/*
 * Plays a timed reward reveal: a box animation with a fade-in, then a reward icon, then a sliding
 * popup that grants the stored reward and waits for a confirm press before fading out. The owner
 * calls init, then calls Update and Paint once per frame, passing input to InputKey. Update
 * returns 1 on the frame it frees the images and 0 otherwise. The main state and a shorter
 * runState share one tick counter, and every ChangeState or changeRunState resets it to zero, so
 * every threshold counts frames since the last change.
 */
package com.ellator.game.bpanim.canvas.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.M_Compensation;
import com.ellator.game.bpanim.lib.AniContainer;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.KeyAniManager;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

public class View_CompensationBox {
    public static final int KIND_GOLD 					= 0;
    public static final int KIND_PRE_ITEM 				= 1;
    public static final int KIND_PLAY_ITEM 				= 2;
//-----------------------------------------------------------------------------------
    public static final int STATE_START 				= 0;
    /**
     * Also used as a runState value: ChangeState sets runState to it, and Update clears it back to
     * 0 after five ticks.
     */
    public static final int STATE_ANI 				    = 1;
    public static final int STATE_POPUP   				= 2;
    public static final int STATE_END 				    = 3;

    public static final int BOX_TYPE_BOX				= 0;
    public static final int BOX_TYPE_MAX				= 1;
//-----------------------------------------------------------------------------------

    public myImage imgBack;
    public AniContainer aniBox;

//-----------------------------------------------------------------------------------

    M_Compensation compensation = new M_Compensation();

    /**
     * Reward text built on entering STATE_POPUP and word-wrapped into text slot 2, which Paint
     * draws from.
     */
    public String compString;

    /**
     * Copies the three values into the owned instance, so later changes to comp do not reach this
     * box; a null argument keeps the previous reward.
     */
    public void SetComp(M_Compensation comp)    {
        if(comp == null)	return;
        compensation.Set(comp.kind, comp.param, comp.value);
    }

    public void SetComp(int kind, int param, int value)   {
        compensation.Set(kind, param, value);
    }

//-----------------------------------------------------------------------------------

    public int state;
    public int tick;

    /**
     * Secondary phase riding on the shared tick; STATE_POPUP here means a deferred
     * ChangeState(pushState) is pending.
     */
    public int runState;
    public int pushState;

    public void init()	{
        ChangeState(STATE_START);
    }

    public void Load()	{
        // Repeat calls before Free return here, so the images are created only once; Paint needs
        // both imgBack and aniBox set.
        if(imgBack != null)   return;

        imgBack = ClbLoader.CreateImage(33);
        aniBox = ClbLoader.CreateAniContainer(10408);
        ClbUtil.SystemGC();
    }

    public void Free()	{
        cons.SAFE_DELETE_IMAGE(imgBack);
        imgBack = null;

        cons.SAFE_DELETE_ANICONTAINER(aniBox);
        aniBox = null;

        ClbUtil.SystemGC();
    }



    public void TouchSetting(int ox, int oy)	{
        TouchScreen.initTouch();
        // Adds one confirm button with id 17, built from the screen centre and the full screen
        // width and height, which InputKey checks with KeyPressCheck(17).
        TouchScreen.mButton[(TouchScreen.button_count++)].SetButton(
                17, Graph.lcd_cw, Graph.lcd_ch, Graph.lcd_w, Graph.lcd_h, 1, 1, 0, 0);

    }

    public void InputKey(int key)	{
        if(key == 0)	return;

        // Presses in the first five ticks of any state return before the reset below.
        if(tick < 5)    return;

        if(state == STATE_POPUP)	{
            if(Applet.KeyPressCheck(17)) {
                TouchScreen.DeleteClrBtn();
                ChangeState(STATE_END);
                Sound.SetEf(0);
            }
        }
        else if(state == STATE_ANI)	{
            // Skip window: a press between ticks 11 and 84 jumps to tick 85, where the icon
            // fade-out begins; Update still opens the popup only after tick 100.
            if(tick > 10)   {
                if(tick < 85){
                    if(Applet.KeyPressCheck(17))  {
                        tick = 85;
                    }
                }
            }

        }
        // Reached for every non-zero key from tick 5 on, clearing the pressed state whether or not
        // it was used.
        Applet.KeyPressReset();
    }


    public int Update()	{
        tick++;
        // Pending PushState: from tick 6 the stored state is entered, and the early return skips
        // this frame's state logic.
        if(runState == STATE_POPUP)    {
            if( tick > 5 ) {
                ChangeState(pushState);
                return 0;
            }
        }
        else if(runState == STATE_ANI)  {
            if( tick > 5 ) {
                // 0 is the STATE_START value, which matches neither branch, so this check stops
                // running.
                runState = 0;
            }
        }

        switch(state)	{
            case STATE_START:
                if(tick == 3){
                    Sound.SetEf(2, 0);
                }

                if( tick > 30)	{
                    ChangeState(STATE_ANI);
                }
                break;

            case STATE_ANI:
                if(tick == 10)  {
                    Sound.SetEf(26);
                }

                // Without a skip the animation lasts 100 frames; a skip to 85 cuts the remainder
                // to 15.
                if(tick > 100)	{
                    ChangeState(STATE_POPUP);
                }
                break;

            case STATE_END:
                // The images are freed before 1 is returned; Paint must not run afterwards,
                // because it dereferences aniBox, which is now null.
                if(tick > 15)	{
                    Free();
                    return 1;
                }
                break;
        }
        return 0;
    }

    public void ChangeState(int newState)	{
        state = newState;
        changeRunState(STATE_ANI);
        switch(state)	{
            case STATE_START:
                Load();
                break;
            case STATE_POPUP:
                // Each entry into the popup copies the reward into the shared
                // Applet.tempCompensation and applies it there before the text is built.
                Applet.tempCompensation.Set(compensation.kind, compensation.param, compensation.value);
                Applet.tempCompensation.Apply(false, true);
                compString = M_Compensation.ToString(compensation.kind, compensation.param, compensation.value, 1);
                // The wrapped lines go to slot 2 for Paint; switching back to slot 0 leaves the
                // default slot selected.
                ClbTextData.SetTextIndex(2);
                ClbTextData.WordWrapingPage(compString, 390, 200, cons.TEXT_GAP_NORMAL,2);
                ClbTextData.SetTextIndex(0);
                break;
        }
    }

    /**
     * Defers a change: once tick passes 5, Update calls ChangeState with the stored state.
     */
    public void PushState(int state)   {
        pushState = state;
        changeRunState(STATE_POPUP);
    }

    public void changeRunState(int state)   {
        runState = state;
        tick = 0;
    }

    public void Paint()	{

        int ox, oy;

        ox = Graph.lcd_cw;
        oy = Graph.lcd_ch;

        oy += 200;
//-----------------------------------------------------------------------------------

        Applet.gPixelOp.kind = 0;
        // Background fade: in START, 25*(10-tick) falls from 250 at tick 0 to 25 at tick 9; in
        // END, 25*(15-tick) runs from 225 at tick 6 to 0 at tick 15.
        if(state == STATE_START && tick<10) {
            PixelOp.set(Applet.gPixelOp, 4, 25 * (10 - tick), 0xFFFFFFFF);
        }
        else if(state == STATE_END && tick>5) {
            PixelOp.set(Applet.gPixelOp, 1, 25 * (15 - tick), 0xFF000000);
        }

        Graph.DrawImage(imgBack, ox, oy + 100, 0, 0, 0, 1, 2, 0, Applet.gPixelOp);
        aniBox.curWrapIndex = BOX_TYPE_BOX;

        int cutInTick = 0;
        Applet.gPixelOp.kind = 0;
        // START shows wrap 4 from tick 10, with frames counted from 0, and cutInTick -1 hides the
        // box for its first ten ticks; ANI shows wrap 2 at the raw tick; POPUP and END keep wrap 0
        // at frame 0.
        if(state == STATE_START)    {
            if(tick < 10) {
                cutInTick = -1;
            }
            else    {
                aniBox.curWrapIndex = 4;
                cutInTick = tick - 10;
            }
        }
        else if(state == STATE_ANI) {
            aniBox.curWrapIndex = 2;
            cutInTick = tick;
        }
        else if(state == STATE_END) {
            if(tick > 5) {
                PixelOp.set(Applet.gPixelOp, 1, 25 * (15 - tick), 0xFF000000);
            }
        }

        if(cutInTick>=0) {
            KeyAniManager.Paint_OP_Container_Ani(aniBox, cutInTick, ox, oy, 0, 100, 100, 0, 0, Applet.gPixelOp.kind, Applet.gPixelOp.value, Applet.gPixelOp.color);
        }

        if(state == STATE_ANI)    {
            if(cutInTick > 10 && cutInTick < 90) {
                Applet.gPixelOp.kind = 0;
                // The icon fades in over frames 11 to 19 (values 225 down to 25) and fades out
                // over frames 86 to 89 (50*(90-c): 200 down to 50).
                if (cutInTick < 20) {
                    PixelOp.set(Applet.gPixelOp, 4, 25 * (20 - cutInTick), 0xFFFFFFFF);
                } else if (cutInTick > 85) {
                    PixelOp.set(Applet.gPixelOp, 1, 50 * (90 - cutInTick), 0xFF000000);
                }
                Applet.DrawCompensationIcon(ox, oy - 90, compensation.kind, compensation.param, compensation.value, 30, 25, 2, 1, 0xFFFFFFFF, Applet.imgNumber_chip_middle, Applet.gPixelOp);

            }
        }
//-----------------------------------------------------------------------------------

        if( state == STATE_POPUP|| state == STATE_END ) {

            // PopupMoveTick uses mode 1 on entry and mode 2 on exit; the same ox offset moves the
            // popup image, icon, text and button together.
            if(state == STATE_POPUP)
                ox += Applet.PopupMoveTick(75, 15, tick, 1);
            else if(state == STATE_END)
                ox += Applet.PopupMoveTick(75, 15, tick, 2);

            Graph.DrawImage(Applet.imgStonePopup, ox, oy + 0, 0, 0, 0, 1, 1, 0, null);

            Applet.DrawCompensationIcon(ox - 235, oy - 30, compensation.kind, compensation.param, compensation.value);

            ClbTextData.SetTextIndex(2);
            ClbTextData.BeginOutlineText(0xffffffff, 0xff000000, 1);
            ClbTextData.DrawCurPageText(ox + 50, oy - 40, 1, 1, cons.TEXT_GAP_NORMAL, -1);
            ClbTextData.EndOutlineText();
            ClbTextData.SetTextIndex(0);

            Applet.DrawBtnCommString(ox, oy + 150-40, 3, 3, 17, 0, 0);

        }

    }
}

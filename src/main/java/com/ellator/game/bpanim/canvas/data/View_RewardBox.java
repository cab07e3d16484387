/*
 * Shows a popup with twenty video-reward slots in a five-by-four grid, where the current day is
 * highlighted, along with a close button and a rewarded-video button. init enters STATE_START,
 * which loads the board image. Update counts ticks and moves to STATE_RUN after 15 of them;
 * STATE_END frees the image after 15 ticks and returns 1 so the caller can drop the view. InputKey
 * reacts only in STATE_RUN. Paint slides the board by tick during start and end, then draws the
 * background, the title, today's reward text, the grid and the buttons.
 */
package com.ellator.game.bpanim.canvas.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.M_Compensation;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

public class View_RewardBox {
    public static final int STATE_START = 0;
    public static final int STATE_RUN = 1;
    public static final int STATE_END = 2;
    public myImage imgBoard;
    /**
     * Holds one of STATE_START, STATE_RUN or STATE_END and is changed only through changeRunState.
     */
    public int runState;
    /**
     * Frames since the last state change; ChangeStep resets it to 0, and Update and Paint time
     * their effects from it.
     */
    public int tick;
    public int step;
    // three ints per reward slot, one slot per video-reward day
    public static int[] compensationVideo = {
            3, 0, 1,
            3, 1, 1,
            3, 2, 1,
            3, 3, 1,
            3, 4, 1,
            4, 0, 1,
            4, 0, 1,
            4, 0, 1,
            4, 0, 1,
            4, 0, 1,
            3, 0, 2,
            3, 1, 2,
            3, 2, 2,
            3, 3, 2,
            3, 4, 2,
            4, 0, 1,
            4, 0, 1,
            4, 0, 1,
            2, 0, 20,
            2, 0, 30,
    };


    public void init(int argc) {
        changeRunState(STATE_START);
        Sound.SetEf(39);
    }

    public void Load() {
        if (imgBoard == null) {
            // The null check means a repeated init reuses the image that is already loaded instead
            // of creating a second one.
            imgBoard = ClbLoader.CreateImage(23, 0, 0);
            ClbUtil.SystemGC();
        }
    }

    public void Free() {
        cons.SAFE_DELETE_IMAGE(imgBoard);
        // Clearing the field lets a later Load create the image again.
        imgBoard = null;
        ClbUtil.SystemGC();
    }

    /**
     * These buttons sit 120 px left and right of centre at lcd_ch + 290, which matches where Paint
     * draws the buttons (oy - 70 with oy = lcd_ch + 360).
     */
    public void TouchSetting(int argc, int argv) {
        TouchScreen.initTouch();
        int oy = Graph.lcd_ch + 290;
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw - 120, oy, 180, 80, 1, 1, 0, 0);
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 120, oy, 200, 80, 1, 1, 0, 0);
    }

    public void InputKey(int key) {
        // Key 0 means no input, so it returns without resetting the key-press state.
        if (key == 0)
            return;
        if (runState == STATE_RUN) {
            if (Applet.KeyPressCheck(17)) {
                Sound.SetEf(2);
                changeRunState(STATE_END);
            } else if (Applet.KeyPressCheck(16)) {
                // The video button does nothing unless the availability check passes;
                // ChangeMoveTick sets the press offset that Paint reads through move_tick and
                // moveValue 16.
                if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
                    Applet.ChangeMoveTick(-5, 16);
                    Applet.netManager.adControl.ShowRewardVideo();
                }
            }
        }
        // Runs for every nonzero key, so a handled or ignored press is not seen again next frame.
        Applet.KeyPressReset();
    }

    /**
     * Returns 1 only once, when STATE_END has run for 16 ticks: tick goes to 1 (sound), then at 16
     * the image is freed.
     */
    public int Update() {
        tick++;
        switch (runState) {
            case STATE_START:
                if (tick == 1) {
                    Sound.SetEf(2, 0);
                } else if (tick > 15) {
                    changeRunState(STATE_RUN);
                }
                break;
            case STATE_END:
                if (tick == 1) {
                    Sound.SetEf(2, 0);
                } else if (tick > 15) {
                    Free();
                    return 1;
                }
                break;
        }
        return 0;
    }

    public void ChangeStep(int newStep) {
        step = newStep;
        tick = 0;
    }

    /**
     * Resetting tick here starts each state's 15-tick timing from zero; STATE_RUN registers the
     * touch buttons through Applet.TouchSetting.
     */
    public void changeRunState(int newState) {
        runState = newState;
        ChangeStep(0);
        switch (runState) {
            case STATE_START:
                Load();
                break;
            case STATE_RUN:
                Applet.TouchSetting(0, 0);
                break;
            case STATE_END:
                break;
        }
    }

    public void Paint() {
        int ox = Graph.lcd_cw;
        int oy = Graph.lcd_ch + 360;
        int sx, sy;
        int i, sw;
        Applet.getActiveCanvasId();
        if (runState == STATE_START) {
            i = 75;
            sw = 15;
            // PopupMoveTick gives a horizontal offset from tick, with mode 1 for the start slide
            // and 2 for the end slide.
            ox += Applet.PopupMoveTick(i, sw, tick, 1);
        } else if (runState == STATE_END) {
            i = 75;
            sw = 15;
            ox += Applet.PopupMoveTick(i, sw, tick, 2);
        }
        i = 0xFF000000;
        sw = 160;
        PixelOp.set(Applet.gPixelOp, 1, sw, i);

        sw = Graph.lcd_w;
        i = Graph.lcd_h;
        int color = 0;
        sy = 0;
        sx = 0;
        // Fills the whole screen with black through the pixel operation set just above with 160.
        Graph.FillRect_Ex(sx, sy, sw, i, color, color, color, Applet.gPixelOp);

        // The modulo wraps the count onto the 20 slots; for example, a count of 23 gives slot 3,
        // so the grid starts over after the twentieth day.
        int nday = Applet.netManager.adControl.adGame.GetVideoDayRewardCnt() % 20;
        Graph.DrawImage(imgBoard, ox, oy, 0, 0, 0, 1, 2, 0, null);

        sx = ox;
        i = oy - 800;
        int mm = 0;
        Graph.DrawImage(Applet.imgTitleBand, sx, i, mm, 0, 0, 1, 1, 0, null);
        Applet.DrawOutlineString(ox, oy - 798, 1, 1, 0xFFFFF479, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC[8], 3, 5);
        Applet.DrawOutlineString(ox, oy - 700, 1, 1, 0xFFCAF6FF, 0xFF0A385B, LanguageGlobal.STR_SRC_ETC[9], 2, 4);
        // Each slot takes three ints at nday * 3; for example, day 3 reads indexes 9, 10 and 11,
        // which hold 3, 3, 1.
        Applet.tempString = M_Compensation.ToString(compensationVideo[nday * 3 + 0], compensationVideo[nday * 3 + 1], compensationVideo[nday * 3 + 2], 0);
        Applet.DrawOutlineString(ox, oy - 650, 1, 1, 0xFF3DFDFF, 0xFF000000, Applet.tempString, 1, 4);

        int dx, dy;
        for (i = 0; i < 20; i++) {
            // Column is i % 5 and row is i / 5, with cells 120 wide and 110 tall; for example, i =
            // 7 gives dx = ox + 2 and dy = oy - 452.
            dx = ox - 238 + (i % 5) * 120;
            dy = oy - 562 + (i / 5) * 110;

            if (i < nday)
                Graph.DrawImage(imgBoard, dx, dy, 1, 0, 0, 1, 1, 0, null);

            if (i == nday) {
                Graph.DrawImage(imgBoard, dx - 59, dy - 54, 2, 0, 0, 0, 0, 0, null);
                // Bobs the current slot's icon between -7 and +8 px with a 30-tick period: tick %
                // 30 = 0 gives +8 and tick % 30 = 15 gives -7.
                dy += cons.ABS(15 - (tick % 30)) - 7;
            }
            Applet.DrawCompensationIcon(dx, dy, compensationVideo[i * 3 + 0], compensationVideo[i * 3 + 1], compensationVideo[i * 3 + 2], 0, 35, 1, 1, -2, Applet.imgNumber_chip_middle);
        }

        sx = ox - 120;
        i = oy - 70;
        mm = 17;
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, sx, i, 0, 1, 0, 1, 1, 0, null, mm, 0, 0, 27, 0);
        Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, sx, i, 6, 0, 0, 1, 1, 0, null, mm, 0, 0, 27, 0);

        if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
            sx = ox + 120;
            i = oy - 70;
            // The shift doubles move_tick, so -5 from InputKey lowers the reward button by 10 px
            // while the press offset lasts.
            if (Applet.move_tick < 0 && (Applet.moveValue == 16))
                sy = Applet.move_tick << 1;
            else
                sy = 0;
            Graph.DrawImage(Applet.imgBtnReward, sx, i + sy, 0, 1, 0, 1, 1, 0, null);
        }
    }
}

/*
 * Shows a popup for the quest entry given to init, listing three star tiers from three stars down
 * to one, each with its score and reward, plus a close button. ChangeState resets tick.
 * STATE_START slides the popup in for 15 ticks, and STATE_RUN installs the touch buttons. Key 17
 * starts STATE_END, which slides the popup out, after which Update returns 1. Load and Free are
 * empty, so the view owns no resources of its own.
 */
package com.ellator.game.bpanim.canvas.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.game.gostop.EventQuest;
import com.ellator.game.bpanim.lib.Graph;

public class View_StarReward {
    public static final int STATE_START = 0;
    public static final int STATE_RUN = 1;
    public static final int STATE_END = 2;
    public int tick;
    public int state;
    /**
     * listIndex is the entry passed to EventQuest for scores and rewards; its parity chooses the
     * row layout in Paint.
     */
    public int listIndex, runState;

    public void init(int index) {
        listIndex = index;
        ChangeState(STATE_START);
    }

    public void TouchSetting(int argc, int argv) {
        TouchScreen.initTouch(false);
        int startx = Graph.lcd_cw + 180;
        int starty = Graph.lcd_ch + 240;
        // Placed at lcd_cw + 180, lcd_ch + 240, the same spot where Paint draws imgBtnClr_2 (sx +
        // 180, oy + 540 with oy = lcd_ch - 300) when the popup is not sliding.
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, startx, starty, 90, 90, 1, 1, 0, 0);
    }

    // 按鈕
    public boolean TouchClick(int argc, int argv) {
        // Always returns false, so this view never reports a touch as handled here.
        return false;
    }

    public void InputKey(int key) {
        if (key == 0) return;
        // For ticks 0 to 4 of any state, input is cleared and dropped, so a press that arrives
        // right after a state change has no effect.
        if (tick < 5) {
            Applet.KeyPressReset();
            return;
        }

        if (state == STATE_RUN) {
            if (Applet.KeyPressCheck(17)) {
                // The press offset uses moveValue 17, the same id that Paint passes to
                // DrawImageScaleByMoveTick for the close button.
                Applet.ChangeMoveTick(-5, 17);
                TouchScreen.DeleteClrBtn();
                ChangeState(STATE_END);
            }
        }
        Applet.KeyPressReset();
    }

    /**
     * Same timing as the reward box without sounds: 1 is returned once, 16 ticks into STATE_END.
     */
    public int Update() {
        tick++;
        switch (state) {
            default:
                break;
            case STATE_START:
                if (tick > 15) {
                    ChangeState(STATE_RUN);
                }
                break;
            case STATE_END:
                if (tick > 15) {
                    Free();
                    return 1;
                }
                break;
        }
        return 0;
    }

    public void ChangeState(int newState) {
        state = newState;
        tick = 0;
        switch (state) {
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
        int oy = Graph.lcd_ch - 300;
        int i, sx, sy;
        int dx, dy;
        int compensationKind;
        int compensationValue;
        // An even listIndex gives layout 0, where the one-star row shows a label instead of a
        // score; an odd one shows frame 20 and a score on every row.
        int idx = listIndex % 2;
        sx = ox;
        sy = oy;
        if (state == STATE_START) {
            i = 75;
            dx = 15;
            sx = ox + Applet.PopupMoveTick(i, dx, tick, 1);
        } else if (state == STATE_END) {
            i = 75;
            dx = 15;
            sx = ox + Applet.PopupMoveTick(i, dx, tick, 2);
        }
        dy = 600;
        i = 1;
        dx = 0;
        int fontType = 1;
        Applet.DrawWoodCommonPopupSmall(sx, sy, dy, i, dx, fontType);
        Applet.DrawTitleBandString(sx, sy + 50, fontType, LanguageGlobal.STR_INGAME[19]);
        int min, delta;
        // rows run from three stars down to one star
        for (i = 2, sy += 180, min = 0, delta = -1; ; i += delta, sy += 110) {
            int fframe = 0;
            int color = 1;
            int fscale = 100;
            int fscaleH = -18;
            // i + 1 of 3 stars are drawn, so the first row shows three stars and the last shows
            // one.
            Applet.DrawIcon2TypeStarsReverse(sx - 180, sy, 0, 1, fscale, fscaleH, 3, i + 1, color, fframe, Applet.imgStarIcon);
            compensationKind = EventQuest.GetCompensationKind(listIndex, i);
            compensationValue = EventQuest.GetCompensationValue(listIndex, i);
            // Language 0 uses its own x offsets for the score and the reward frame; the other
            // branch shifts them.
            if (Applet.language == 0) {
                if (idx == 0) {
                    if (i > 0) {
                        int score;
                        score = EventQuest.GetScore(listIndex, i);

                        Graph.DrawImage(Applet.imgNumber_Lv_Yellow, sx - 35, sy, 18, 0, 0, 0, 1, 0, null);
                        Graph.DrawNum(Applet.imgNumber_Lv_Yellow, sx - 40, sy, 0, score, 2, 1, -1, false);
                    } else {
                        // 第1個星文字
                        Graph.DrawImage(Applet.imgNumber_Lv_Yellow, sx - 10, sy, 19, 0, 0, 1, 1, 0, null);
                    }
                } else {
                    int score;
                    score = EventQuest.GetScore(listIndex, i);

                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, sx - 20, sy, 20, 0, 0, 1, 1, 0, null);
                    Graph.DrawNum(Applet.imgNumber_Lv_Yellow, sx - 35, sy, 0, score, 2, 1, -1, false);
                }
            } else {
                if (idx == 0) {
                    if (i > 0) {
                        int score;
                        score = EventQuest.GetScore(listIndex, i);

                        Graph.DrawImage(Applet.imgNumber_Lv_Yellow, sx - 20, sy, 18, 0, 0, 1, 1, 0, null);
                        Graph.DrawNum(Applet.imgNumber_Lv_Yellow, sx - 38, sy, 0, score, 2, 1, -1, false);
                    } else {
                        // 第1個星文字
                        Graph.DrawImage(Applet.imgNumber_Lv_Yellow, sx - 30, sy, 19, 0, 0, 1, 1, 0, null);
                    }
                } else {
                    int score;
                    score = EventQuest.GetScore(listIndex, i);

                    Graph.DrawImage(Applet.imgNumber_Lv_Yellow, sx - 20, sy, 20, 0, 0, 1, 1, 0, null);
                    Graph.DrawNum(Applet.imgNumber_Lv_Yellow, sx - 35, sy, 0, score, 2, 1, -1, false);
                }
            }
            // 畫框框
            if (Applet.language == 0) {
                Graph.DrawImageScale(Applet.imgItemRectFrame, sx + 120, sy, 0, 0, 0, 80, 80, 1, 1, 0, 0, null);
                Applet.DrawCompensationIcon(sx + 120, sy, compensationKind, 0, compensationValue);
            } else {
                Graph.DrawImageScale(Applet.imgItemRectFrame, sx + 100, sy, 0, 0, 0, 80, 80, 1, 1, 0, 0, null);
                Applet.DrawCompensationIcon(sx + 100, sy, compensationKind, 0, compensationValue);
            }
            // A separator line is drawn under every row except the last one.
            if (i > min)
                Graph.DrawImage(Applet.imgLightLineHorz, sx, sy + 55, 0, 1, 0, 1, 1, 0, null);
            if (i == min) break;
        }
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_2, sx + 180, oy + 540, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 1);
    }

    public void Free() {

    }

    public void Load() {

    }
}

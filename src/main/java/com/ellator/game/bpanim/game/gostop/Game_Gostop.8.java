package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.GameInterface;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

public class Game_Gostop implements GameInterface {
    public int tick;
    public int step;

    public int keyStore;
    public int runState;
    public int runState_tick;

    public myImage[] imgTemp_play;
    public PockerPlayer[] players;

    public MoneyManager moneyManager;

    private int gameResult_ex;
    public myImage imgBtnExpandSm;

    public void PaintStepQuestAllClear() {
        int i;
        int cx = Graph.lcd_cw;
        int cy = Graph.lcd_ch;
        int step = Applet.stepQuest.GetStepLevel();
        // runState 2 slides the popup out. Otherwise it slides in during the first 15 ticks, then
        // stays centred.
        if (runState == 2) {
            cx += Applet.PopupMoveTick(75, 15, runState_tick, 2);
        } else if (runState_tick < 15) {
            cx += Applet.PopupMoveTick(75, 15, runState_tick, 1);
        }
        Applet.DrawWoodCommonPopup(cx, cy, 800, 1, 1, 0);
        if (this.step == 0) {
            // The title uses the level before it is clamped below, so it can show a number outside
            // 1..99 even though the table rows are still read in range.
            Applet.DrawTitleBandString(cx, cy - 345, 1, step + LanguageGlobal.STR_INGAME[2]);
            // The quest tables are read at step - 1, so clamping to 1..99 keeps the row index
            // within 0..98.
            if (step >= 100) {
                step = 99;
            } else if (step < 1) {
                step = 1;
            }
            int curY = cy - 160;
            for (i = 0; i < 3; i++) {
                byte missionKind = StepQuest.stepQuest_kind[step - 1][i];
                Graph.DrawImage(Applet.imgLightLineHorz, cx, 56 + curY, 0, 1, 0, 1, 1, 0, null);
                Applet.DrawCompensationRect(cx - 220, curY, StepQuest.stepQuest_comp[step - 1][i * 3], StepQuest.stepQuest_comp[step - 1][(i * 3) + 1], StepQuest.stepQuest_comp[step - 1][(i * 3) + 2], true, null);
                Applet.stepQuest.DrawMissionHorz(step - 1, i, cx + 60, curY - 30, false, 4, false);
                curY += 150;
            }
        } else {
            // This branch previews the next level: the title shows step + 1 and the tables are
            // read at step itself, not step - 1.
            Applet.DrawTitleBandString(cx, cy - 345, 1, (step + 1) + LanguageGlobal.STR_INGAME[3]);
            // Only the upper bound is clamped here because the row index is step, which stays at
            // or below 99.
            if (step >= 100) {
                step = 99;
            }
            int curY2 = cy - 160;
            for (i = 0; i < 3; i++) {
                byte missionKind2 = StepQuest.stepQuest_kind[step][i];
                Graph.DrawImage(Applet.imgLightLineHorz, cx, 56 + curY2, 0, 1, 0, 1, 1, 0, null);
                Applet.DrawCompensationRect(cx - 220, curY2, StepQuest.stepQuest_comp[step][i * 3], StepQuest.stepQuest_comp[step][(i * 3) + 1], StepQuest.stepQuest_comp[step][(i * 3) + 2], true, null);
                Applet.stepQuest.DrawMissionHorz(i, cx + 60, curY2 - 40, false, 4);
                curY2 += 150;
            }
        }
        Applet.DrawBtnCommString(cx, cy + 340, 0, 3, 16, 0, 0);
    }

    public void PaintStageMissionSuccess() {
        int cx = Graph.lcd_cw;
        int cy = Graph.lcd_ch + 300;
        int stage = CharacterManager.defaultHeroData.GetCurStageStory();
        byte missionStep = CharacterManager.defaultHeroData.GetStageMissionStep(stage);
        if (runState == 2) {
            cx += Applet.PopupMoveTick(75, 15, runState_tick, 2);
        } else if (tick < 15) {
            cx += Applet.PopupMoveTick(75, 15, runState_tick, 1);
        }
        Applet.DrawWoodCommonPopup(cx, cy, 720, 1, 2, 0);
        Applet.DrawOutlineString(cx, cy - 665, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_QUEST[20] + " " + missionStep + LanguageGlobal.STR_SRC_QUEST[14] + " " + LanguageGlobal.STR_SRC_ETC_2[15] + "!", 2, 5);
        Applet.DrawRoundTextRectHorz(cx, cy - 550, 600, 1, 1, null);
        EventQuest.DrawMissionitemStar(cx, cy - 450, stage, 1);
        // The compensation lookup uses missionStep - 1, so only steps 1..3 (indices 0..2) draw the
        // reward band.
        if (missionStep > (byte) 0 && missionStep <= (byte) 3) {
            // Alpha 120 over opaque black (-16777216 is 0xFF000000) gives a half-dark strip behind
            // the reward.
            PixelOp.set(Applet.gPixelOp, 1, 120, -16777216);
            int curY = cy - 240;
            Graph.FillRect_Ex(cx + 1, curY, 630, 170, 1, 1, 0, Applet.gPixelOp);
            Graph.DrawImage(Applet.imgLightLineHorz, cx, cy - 325, 0, 1, 0, 1, 1, 0, null);
            Graph.DrawImage(Applet.imgLightLineHorz, cx, cy - 155, 0, 1, 0, 1, 1, 0, null);
            Applet.DrawCompensationRect(cx, curY, EventQuest.GetCompensationKind(stage, missionStep - 1), 0, EventQuest.GetCompensationValue(stage, missionStep - 1), true, null);
            Applet.DrawStampString(cx - 150, curY, LanguageGlobal.STR_SRC_WORD[7]);
        }
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, cx, cy - 65, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 50, 0);
        Applet.DrawOutlineString(cx, cy - 63, 1, 1, -1, -16777216, LanguageGlobal.STR_SRC_WORD[25], 2, 5);
    }

    public void PaintSelectFirst(int cx, int cy) {
        int i;
        int b;
        Applet.gPixelOp.kind = 0;
        // Step 0 slides the popup in. Step 2 fades it out.
        if (this.step == 0) {
            cx += Applet.PopupMoveTick(75, 15, runState_tick, 1);
        } else if (this.step == 2) {
            // The alpha falls as the tick rises: tick 0 gives 250, tick 4 gives 150, tick 10 gives
            // 0.
            PixelOp.set(Applet.gPixelOp, 1, (10 - runState_tick) * 25, -16777216);
        }
        int px = cx - 10;
        int px_2 = cx + 10;
        int cardX = px - 75;
        int cardX_2 = px_2 + 75;
        Applet.DrawCommonPopup(cx, cy - 20, 600, 450, 1, 1, 1, -1, -1, 1, null, null);
        Graph.DrawImage(this.imgTemp_play[0], px, cy + 5, 0, 0, 0, 2, 1, 0, Applet.gPixelOp);
        Graph.DrawImage(this.imgTemp_play[0], px_2, cy + 5, 0, 1, 0, 0, 1, 0, Applet.gPixelOp);
        if (GetCurPlayer() == 0) {
            Applet.tempString = LanguageGlobal.STR_INGAME[5];
        } else if (GetCurPlayer() == 1) {
            Applet.tempString = LanguageGlobal.STR_INGAME[6];
        } else {
            Applet.tempString = LanguageGlobal.STR_INGAME[7];
        }

        ClbTextData.BeginOutlineText(-1, -16777216, 1);
        ClbTextData.SetFont(4);
        ClbTextData.DrawString(Applet.tempString, cx, cy - 180, 1, 1, 0, -1, 0);
        ClbTextData.SetFont(3);
        ClbTextData.EndOutlineText();
        if (this.step == 0) {
            // The source rectangle at (106, 620) is the card back, so both cards show face down
            // before the pick.
            Graph.DrawImagePart(Applet.imgPokerCard, cardX, cy, 106, 155, 106, 620, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
            Graph.DrawImagePart(Applet.imgPokerCard, cardX_2, cy, 106, 155, 106, 620, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
        } else if (this.step == 1) {
            Graph.SetColor(-48640);
            // keyStore 14 marks the left card as chosen, and any other value marks the right one.
            if (this.keyStore == 14) {
                i = cardX;
            } else {
                i = cardX_2;
            }
            Graph.FillRect(i, cy, 112, 161, 1, 1);
            if (runState_tick < 5) {
                // First half of the flip: the back shrinks horizontally from 100% at tick 0 to 20%
                // at tick 4.
                Graph.DrawImageScalePart(Applet.imgPokerCard, cardX, cy, 106, 155, 106, 620, 0, 0, 0, (runState_tick * -20) + 100, 100, 1, 1, 0, 0, Applet.gPixelOp);
                Graph.DrawImageScalePart(Applet.imgPokerCard, cardX_2, cy, 106, 155, 106, 620, 0, 0, 0, (runState_tick * -20) + 100, 100, 1, 1, 0, 0, Applet.gPixelOp);
            } else if (runState_tick < 10) {
                // Second half: the face grows from 0% at tick 5 to 80% at tick 9, then is drawn at
                // full size from tick 10. The card index maps to the sprite sheet as column = n %
                // 13 (106 px wide) and row = n / 13 (155 px high). For example, card 27 is cut
                // from (106, 310).
                Graph.DrawImageScalePart(Applet.imgPokerCard, cardX, cy, 106, 155, (this.players[0].choiceCard[0] % 13) * 106, (this.players[0].choiceCard[0] / 13) * 155, 0, 0, 0, (runState_tick - 5) * 20, 100, 1, 1, 0, 0, Applet.gPixelOp);
                Graph.DrawImageScalePart(Applet.imgPokerCard, cardX_2, cy, 106, 155, (this.players[0].choiceCard[1] % 13) * 106, (this.players[0].choiceCard[1] / 13) * 155, 0, 0, 0, (runState_tick - 5) * 20, 100, 1, 1, 0, 0, Applet.gPixelOp);
            } else {
                Graph.DrawImagePart(Applet.imgPokerCard, cardX, cy, 106, 155, (this.players[0].choiceCard[0] % 13) * 106, (this.players[0].choiceCard[0] / 13) * 155, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                Graph.DrawImagePart(Applet.imgPokerCard, cardX_2, cy, 106, 155, (this.players[0].choiceCard[1] % 13) * 106, (this.players[0].choiceCard[1] / 13) * 155, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
            }
            // The result banner appears after the flip.
            if (runState_tick > 10) {
                Applet.gPixelOp_2.kind = 0;
                b = 1;
                // It fades in from alpha 25 at tick 11 to 225 at tick 19. From tick 20 gPixelOp_2
                // stays at kind 0 as reset above.
                if (runState_tick < 20) {
                    PixelOp.set(Applet.gPixelOp_2, 1, (runState_tick - 10) * 25, -16777216);
                }
                // b = 0 (image 2) only when the chosen card's index is strictly greater than the
                // other's. Equal indices fall through to b = 1 (image 3).
                if (this.keyStore == 14 && this.players[0].choiceCard[0] > this.players[0].choiceCard[1]) {
                    b = 0;
                } else if (this.keyStore == 15 && this.players[0].choiceCard[0] < this.players[0].choiceCard[1]) {
                    b = 0;
                }
                Graph.DrawImage(this.imgTemp_play[b + 2], cx, cy + 130, 0, 0, 0, 1, 1, 0, Applet.gPixelOp_2);
            }
        } else {
            Graph.DrawImagePart(Applet.imgPokerCard, cardX, cy, 106, 155, (this.players[0].choiceCard[0] % 13) * 106, (this.players[0].choiceCard[0] / 13) * 155, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
            Graph.DrawImagePart(Applet.imgPokerCard, cardX_2, cy, 106, 155, (this.players[0].choiceCard[1] % 13) * 106, (this.players[0].choiceCard[1] / 13) * 155, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
        }
    }

    public void PaintResultPopup(int cx, int cy) {
        int x2;
        if (runState != 2) {
            x2 = cx + Applet.PopupMoveTick(50, 15, runState_tick, 1);
        } else {
            x2 = cx + Applet.PopupMoveTick(50, 15, runState_tick, 2);
        }
        int y = cy - 80;
        int extHigh = 0;
        // The expanded view adds 180 px of height, and every text row is shifted up by that amount
        // so the extra block fits below.
        if (this.gameResult_ex == 1) {
            extHigh = 180;
        }
        // A specialBuy of 0 or 1 replaces the whole result popup with the special offer overlay
        // and returns early.
        if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 2) {
            int cx2 = Graph.lcd_cw;
            if (this.runState != 2) {
                cx2 += Applet.PopupMoveTick(50, 15, this.runState_tick, 1);
            } else {
                cx2 += Applet.PopupMoveTick(50, 15, this.runState_tick, 2);
            }
            int cy2 = Graph.lcd_ch + 350;
            Graph.DrawImage(this.imgTemp_play[8], cx2 - 20, cy2, 0, 0, 0, 1, 2, 0, null);
            Graph.DrawImage(this.imgTemp_play[9], cx2, cy2 - 175, 0, 0, 0, 1, 2, 0, null);
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_small, cx2 + 300, cy2 - 550, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
            Applet.DrawImageScaleByMoveTick(this.imgTemp_play[8], cx2, cy2 - 85, 1, 0, 0, 1, 1, 0, null, 10, 0, 0, 0);
            return;
        }
        Applet.DrawCommonPopup(x2 + 30, cy, 540, 140 + extHigh, 1, 2, GetCurWinner() == 0 ? 0 : 1, -1, -1, 240, null, null);
        if (GetCurWinner() == 0) {
            Applet.tempString = String.format(LanguageGlobal.STR_INGAME[8], new Object[]{Applet.ConvertMoneyString(this.moneyManager.GetAllStackExpMoney(), 0)});
        } else {
            Applet.tempString = String.format(LanguageGlobal.STR_INGAME[9], new Object[]{Applet.ConvertMoneyString(this.moneyManager.GetAllStackExpMoney(), 0)});
        }
        ClbTextData.BeginOutlineText(0, -16777216, 1);
        ClbTextData.SetFont(4);
        ClbTextData.DrawString(Applet.tempString, x2 - 190, (y - 5) - extHigh, 0, 1, 0, -1, 0);
        ClbTextData.SetFont(3);
        ClbTextData.EndOutlineText();
        // Any winner other than 0 reads the result of players[1].
        CheckResult result = this.players[GetCurWinner() == 0 ? 0 : 1].checkResult;
        // High card and pair prefix the card's number name. Higher hands use only their own name.
        if (result.jockbo == 0) {
            Applet.tempString = GameMain.cardNumberName[result.value_2] + " " + GameMain.cardJockboName[0];
        } else if (result.jockbo == 1) {
            Applet.tempString = GameMain.cardPairNumberName[result.value_2] + " " + GameMain.cardJockboName[1];
        } else if (result.jockbo > 1) {
            Applet.tempString = GameMain.cardJockboName[result.jockbo];
        }
        // The multiplier is indexed by the same jockbo value as the hand name.
        Applet.tempString += " X" + GameData.cardJocboMulty[result.jockbo];
        Applet.DrawOutlineString(x2 - 180, (y + 35) - extHigh, 0, 1, -256, -16777216, Applet.tempString, 1, 4);
        if (this.gameResult_ex == 1) {
            DrawResultSimple(x2 - 180, (y + 80) - extHigh);
        }
        // Language 0 widens the band from 310 to 350 and moves the button 40 px right to match.
        if (Applet.language == 0) {
            Applet.DrawRoundTextRectHorz(x2 - 60, (y - 81) - extHigh, 350, 0, 1, null);
            EventQuest.DrawMissionStar(x2 - 40, (y - 81) - extHigh, CharacterManager.defaultHeroData.GetCurStageStory(), true);
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnContentsSm, x2 + 220 + 40, (y - 82) - extHigh, 0, 0, 0, 1, 1, 0, null, 15, 0, 0, 50, 0);
        } else {
            Applet.DrawRoundTextRectHorz(x2 - 60, (y - 81) - extHigh, 310, 0, 1, null);
            EventQuest.DrawMissionStar(x2 - 40, (y - 81) - extHigh, CharacterManager.defaultHeroData.GetCurStageStory(), true);
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnContentsSm, x2 + 220, (y - 82) - extHigh, 0, 0, 0, 1, 1, 0, null, 15, 0, 0, 50, 0);
        }
        // Frame 0 is the collapsed state and frame 1 the expanded state, following gameResult_ex.
        Applet.DrawImageScaleByMoveTick(this.imgBtnExpandSm, x2 - 150, (y - 49) - extHigh, 0, this.gameResult_ex == 0 ? 0 : 1, 0, 1, 1, 0, null, 14, 0, 0, 50, 0);
        Applet.DrawBtnString((x2 + 180) + 30, cy - 15, Applet.imgBtnComm, null, 4, 0, LanguageGlobal.STR_SRC_WORD[25], 16, 0, 0, 7);
    }

    public void DrawResultSimple(int x, int y) {
        Applet.tempString = "";
        int count = 0;
        // collects the active multipliers: mission, item (winner only), hero skill (winner only)
        for (int i = 0; i < 3; i++) {
            int multy;
            // Each index i also selects its label, STR_INGAME[12 + i].
            switch (i) {
                case 0:
                    multy = GetMissionMulty();
                    break;
                case 1:
                    if (GetCurWinner() != 0) {
                        continue;
                    }
                    multy = GetItemMulty();
                    break;
                case 2:
                    if (GetCurWinner() != 0) {
                        continue;
                    }
                    multy = GetHeroSkillMulty();
                    break;
                default:
                    multy = 1;
                    break;
            }
            // Only multipliers above 1 are listed. Each entry ends with ", ", so the last one
            // keeps a trailing separator.
            if (multy > 1) {
                Applet.tempString += String.format("%s x%d, ", new Object[]{LanguageGlobal.STR_INGAME[i + 12], Integer.valueOf(multy)});
                count++;
            }
        }
        // The multiplier line takes 30 px only when something was listed. The fixed 30 px below
        // always applies, so the divider sits 30 px above the best-score label.
        if (count > 0) {
            Applet.DrawOutlineString(x, y, 0, 1, -1, -16777216, Applet.tempString, 2, 4);
            y += 30;
        }
        y += 30;
        Graph.DrawImage(Applet.imgLightLineHorz, x + 180, y - 30, 0, 1, 0, 1, 1, 0, null);
        Applet.DrawOutlineString(x, y, 0, 1, -9306198, -16777216, LanguageGlobal.STR_INGAME[10] + ":", 1, 4);
        Applet.DrawOutlineString(x + 20, y + 30, 0, 1, -9306198, -16777216, Applet.ConvertMoneyString(CharacterManager.defaultHeroData.GetBigBest()), 1, 4);
        Applet.tempString = LanguageGlobal.STR_INGAME[11] + ":" + CharacterManager.defaultHeroData.m_win;
        Applet.DrawOutlineString(x, y + 65, 0, 1, -7083521, -16777216, Applet.tempString, 1, 4);
    }
}

/*
 * Shows the pre-game stage screen. It draws the board, the stage number, a zooming and rotating
 * stage picture, and either the opponent's money or the stage's stars. It also draws a start
 * button whose label depends on play mode and challenge progress. init starts a slide-in that
 * loads the opponent's resources and this stage's images, and input is accepted only after 15
 * ticks. A back or start press begins a 15-tick exit, after which Update frees the images and
 * returns -1 for back or 1 for start; 0 means keep running. All runState values share tick, and
 * changeRunState resets it.
 */
package com.ellator.game.bpanim.canvas.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.game.gostop.EventQuest;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

public class View_GamePrepare {
    public final static int STATE_START 			= 0;
    public final static int STATE_RUN 			    = 1;
    public final static int STATE_DEC              = 2;
    public final static int STATE_BACK 			= 3;
    public final static int STATE_GO 			    = 4;

    public myImage imgBoard;
    public myImage imgBack;
    public myImage imgBackFrame;

    public myImage imgNumber_Level;
    public myImage imgStar;

    /**
     * Set to 100 on start and reduced by one per Update until it reaches 75.
     */
    public int pictureZoom;
    public int pictureRotate;

    public int runState;
    public int tick;

    /**
     * Reset by init; itemView_tick counts down by one per Update and stops at 0.
     */
    public int itemSelect;
    public int itemView_tick;

    public void init()	{
        itemView_tick = 0;
        itemSelect = -1;

        changeRunState(STATE_START);
    }

    public void Load()	{
        if(imgBoard != null)    return;

        // The background image id is offset by the current story stage, so Load picks up whatever
        // stage is current; the imgBoard check makes repeat calls do nothing until Free.
        int stageindex = CharacterManager.defaultHeroData.GetCurStageStory();
        imgBoard = ClbLoader.CreateImage(12, 0, 0);
        imgBack = ClbLoader.CreateImage(3600 + stageindex, 0, 0);
        imgBackFrame = ClbLoader.CreateImage(413, 0, 0);
        imgNumber_Level = ClbLoader.CreateImage(4208, 0, 0);
        imgStar = ClbLoader.CreateImage(26, 15, 0);

        ClbUtil.SystemGC();
    }

    public void Free()	{
        cons.SAFE_DELETE_IMAGE(imgBoard);
        imgBoard = null;

        cons.SAFE_DELETE_IMAGE(imgBack);
        imgBack = null;

        cons.SAFE_DELETE_IMAGE(imgBackFrame);
        imgBackFrame = null;

        cons.SAFE_DELETE_IMAGE(imgNumber_Level);
        imgNumber_Level = null;

        cons.SAFE_DELETE_IMAGE(imgStar);
        imgStar = null;

        ClbUtil.SystemGC();
    }

    public void TouchSetting(int ox, int oy)	{
        TouchScreen.initTouch();

        Applet.SetTouchMenuPay(0);

        int ofy = Graph.lcd_ch - 500;
        // Start button with id 16 at ofy+960, where ofy = lcd_ch-500; this is the same point where
        // Paint draws the button at oy+960.
        TouchScreen.mButton[(TouchScreen.button_count++)].SetButton(16, Graph.lcd_cw, ofy+960, 280, 80,
                1,1,0,0);
        //ClearButton
        TouchScreen.SetButton_Clr(Graph.lcd_cw+300, Graph.lcd_ch-490);
    }

    public void InputKey(int key)	{
        if(key == 0)	return;

        // Input is taken only in STATE_RUN, and the keys below are handled only while
        // CheckTouchMenuPay is false.
        if(runState != STATE_RUN)	return;

        if(Applet.CheckTouchMenuPay() == false)
        {
            if(Applet.KeyPressCheck(17)) {
                TouchScreen.DeleteClrBtn();
                changeRunState(STATE_BACK);
                Applet.ChangeMoveTick(-5, 17);
            }

            else if(Applet.KeyPressCheck(16)) {
                Applet.ChangeMoveTick(-5, 16, 0, false);

                // When this CData entry is 1, the start press opens screen 41 and leaves this view
                // in STATE_RUN.
                if(Applet.GetCDataIndex(45) == 1)   {
                    Applet.changeNextScreenDirect(41, 1, 0, 17);
                    Applet.KeyPressReset();
                    return;
                }

                // Outside playMode 0, the start press does nothing for a stage with three or more
                // stars. It is redirected to screen 40 when the current stage is not the challenge
                // stage, with argument 10 if the challenge index is negative and 11 otherwise.
                if(Applet.playMode != 0)   {
                    int stageindex = CharacterManager.defaultHeroData.GetCurStageStory();

                    if(CharacterManager.defaultHeroData.GetStarStory(stageindex) >= 3)   {
                        return;
                    }

                    if(CharacterManager.defaultHeroData.GetChallengeStageindex() != stageindex)   {
                        if(CharacterManager.defaultHeroData.GetChallengeStageindex() < 0) {
                            Applet.changeNextScreenDirect(40,1,0,10);
                        }
                        else {
                            Applet.changeNextScreenDirect(40,1,0,11);
                        }
                        return;
                    }
                }

                // Only a press that passes every check above reaches STATE_GO, whose fade and exit
                // Paint and Update handle.
                TouchScreen.DeleteClrBtn();
                changeRunState(STATE_GO);
                Sound.SetEf(1);
            }
        }
        Applet.KeyPressReset();
    }

    public int Update()	{
        tick++;

        if(itemView_tick > 0)   itemView_tick--;

        // Zoom falls from 100 to 75 over 25 updates; rotation starts easing toward zero once zoom
        // drops below 90, which is on the 11th update after start.
        if(pictureZoom > 75)   {
            pictureZoom -= 1;
        }

        if(pictureZoom < 90)    {
            if(pictureRotate != 0) {
                if(pictureRotate > 0)   {
                    pictureRotate--;
                }
                else    {
                    pictureRotate++;
                }
            }
        }

        switch(runState)	{


            case STATE_START:
                if(tick > 15)	{
                    changeRunState(STATE_RUN);
                }
                break;

            case STATE_BACK:
            case STATE_GO:
                // Both exit states free the images after 15 ticks, and the return value tells the
                // caller which way to leave: -1 for back, 1 for start.
                if(tick > 15)	{
                    Free();
                    if(runState == STATE_BACK)  return -1;
                    return 1;
                }
                break;
        }
        return 0;
    }

    public void changeRunState(int state)   {
        tick = 0;
        runState = state;

        switch(runState)	{
            case STATE_START:
                // Picture zoom and rotation are reset before the opponent's resources and this
                // view's images are loaded.
                pictureZoom = 100;
                pictureRotate = 0;

                CharacterManager.LoadEnemyResourceByCurStage();
                Load();
                break;

            case STATE_RUN:
                // Applet's touch setup runs only when the slide-in ends, not during it.
                Applet.TouchSetting(0, 0);
                break;
        }
    }

    public void Paint()	{

        int ox, oy;

        ox = Graph.lcd_cw;
        oy = Graph.lcd_ch - 500;

        int stageindex = CharacterManager.defaultHeroData.GetCurStageStory();
//-----------------------------------------------------------------------------------

        if(runState == STATE_START)	{
            // Contents slide in during START and out during BACK; in STATE_GO they stay still and
            // the screen fades instead.
            ox += Applet.PopupMoveTick(75, 15, tick, 1);
        }
        else if(runState == STATE_BACK)	{
            ox += Applet.PopupMoveTick(75, 15, tick, 2);
        }
//-----------------------------------------------------------------------------------

        Graph.DrawImage(imgBoard, ox, oy, 0, 0, 0, 1, 0, 0, null);

        Graph.DrawImage(Applet.imgTitleBand, ox, oy + 10, 0, 0, 0, 1, 1, 0, null);

        Graph.DrawImage(imgNumber_Level, ox + 30, oy + 10, 10, 0, 0, 2, 1, 0, null);
        // The stage index is zero-based but shown one-based, so index 0 draws 1.
        Graph.DrawNum(imgNumber_Level, ox + 40, oy + 10, 0, stageindex+1, 0,1,0, false);


        EventQuest.DrawMissionitemStar(ox, oy + 800, stageindex, 1);


        // The picture is clipped to the window set here so that zoom and rotation stay inside it;
        // the frame is then drawn on top at scale 75 by 74.
        Graph.SetClip(ox, oy + 400, 520, 370, 1, 1);
        Graph.DrawImageRotateZoom(imgBack, ox, oy + 400, 0, 0, 0, pictureZoom, pictureZoom, 1,1, pictureRotate, 0, 0, null);
        Graph.ResetClip();

        Graph.DrawImageScale(imgBackFrame, ox + 1, oy + 401, 0, 0, 0, 150/2, 148/2, 1,1, 0, 0, null);


        // The money line appears in playMode 0 or on the challenge stage. Otherwise three star
        // slots are drawn, each filled when i < star, so star = 2 fills the first two.
        if(Applet.playMode == 0 || CharacterManager.defaultHeroData.GetCurStageStory() == CharacterManager.defaultHeroData.GetChallengeStageindex())   {
            Applet.DrawRoundTextRectHorz(ox - 160, oy + 185, 400, 0, 1, null);
            // Language 1 takes its label from a different string table than the other languages.
            if(Applet.language == 1) {
                Applet.tempString = "$y" + LanguageGlobal.STR_SRC_ETC_3[0] + ": $w" + Applet.ConvertMoneyString(CharacterManager.enemyData.GetMoney(), 1) ;
            }
            else {
                Applet.tempString = "$y" + LanguageGlobal.STR_SRC_WORD[2] + ": $w" + Applet.ConvertMoneyString(CharacterManager.enemyData.GetMoney(), 1) ;
            }
            ClbTextData.SetFont(4);
            ClbTextData.DrawString(Applet.tempString, ox - 120, oy + 185, 0, 1, 0, -1, 0);
            ClbTextData.SetFont(3);
        }
        else {
            byte star = CharacterManager.defaultHeroData.GetStarStory(stageindex);
            for(int i=0; i<3; i++) {

                int sx = ox - 60 + i * 120;
                Graph.DrawImage(imgStar, sx, oy + 140, 0, 1, 0, 1, 1, 0, null);
                if(i<star) {
                    Graph.DrawImage(imgStar, sx, oy + 140, 0, 0, 0, 1, 1, 0, null);
                }
            }
        }


        Applet.DrawPicture(ox - 220, oy + 160, 1, 0,0,0,0);


        Graph.DrawImage(Applet.imgNumber_Level, ox-290, oy + 220, 14, 0, 0, 0, 1, 0, null);
        Graph.DrawNum(Applet.imgNumber_Level, ox-263, oy+220, 0, CharacterManager.enemyData.m_Level, 0, 1,-1,false);


        if(Applet.playMode == 0)   {
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, ox, oy + 960, 0, 0, 0, 1, 1, 0, null,16,0,0,0);
            Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, ox, oy + 960, 1, 0, 0, 1,1, 0, null,16,0,0,0);
        }
        else    {
            // The label follows the same order of checks as InputKey: three stars first, then the
            // challenge stage, then the redirect case.
            if(CharacterManager.defaultHeroData.GetStarStory(stageindex) >= 3)   {
                Applet.DrawBtnCommString(ox, oy + 960, 0, LanguageGlobal.STR_SRC_ETC_2[14] +" "+LanguageGlobal.STR_SRC_ETC_2[15], 16, 0,0);
            }
            else if(CharacterManager.defaultHeroData.GetChallengeStageindex() == stageindex)   {
                Applet.DrawBtnCommString(ox, oy + 960, 3, LanguageGlobal.STR_SRC_MISSION[5], 16, 0,0);
            }
            else {
                Applet.DrawBtnCommString(ox, oy + 960, 0, LanguageGlobal.STR_SRC_MISSION[6], 16, 0,0);
            }
        }


        if(runState == STATE_GO)	{
            // Start fade: the value grows by 50 per tick, 50 at tick 1 and 250 at tick 5, and
            // covers the whole screen until Update frees the view after tick 15.
            PixelOp.set(Applet.gPixelOp, 1,  50*tick, 0xFF000000);
            Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
        }

    }

}

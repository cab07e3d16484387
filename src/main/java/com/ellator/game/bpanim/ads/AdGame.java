/*
 * Tracks rewarded-video state for the game: which reward button a screen offers, what a watched
 * video grants, and how many videos were watched in total and in the daily cycle. CheckAvailRvBtn
 * maps a screen kind into curScreen and curCompKind. SetRvCompScreen copies those into the applied
 * fields. SetVideoCompData then turns the applied kind into values held in compensation. Both
 * video counters are stored packed through ClbUtil with Applet.testValue and are persisted by
 * SaveData and LoadData. ResetRvCompScreen clears the applied kind and restarts the daily cycle.
 */
package com.ellator.game.bpanim.ads;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.canvas.data.View_RewardBox;
import com.ellator.game.bpanim.data.M_Compensation;
import com.ellator.game.bpanim.lib.ClbRms;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;

public class AdGame {
	
	/**
	 * Holds the reward computed by the last successful SetVideoCompData call; it is overwritten on
	 * each call.
	 */
	public M_Compensation		compensation 			= new M_Compensation();
	
	/**
	 * Only CheckPlay_StagePlay reads and resets this counter.
	 */
	public int 					limit_stagePlayCnt;

	/**
	 * Applied kind and screen, copied from curCompKind and curScreen by SetRvCompScreen; -1 after
	 * ResetRvCompScreen, which makes SetVideoCompData() return false.
	 */
	public int 					applyCompKind;
	public int 					applyScreen;
	public int					curCompKind;
	public int					curScreen;
	
	/**
	 * Both counters hold packed values, so read and write them only through their Get and Set
	 * methods.
	 */
	private  int				videoRewardTotalCnt;
	private  int				videoDayRewardCnt;
	
	public static final int		COMP_TYPE_REWARD_BOX 			= 	0;
	public static final int		COMP_TYPE_ITEM_RAND				=   1;
	public static final int		COMP_TYPE_CHIPS					=	2;   
	public static final int		COMP_TYPE_TOUCH_ME				=	3;   
	public static final int		COMP_TYPE_MAX					=	4;  
	
	/**
	 * Indexed by COMP_TYPE_*: item rand 1, chips 5000, touch me 100; the reward-box entry is not
	 * read by SetVideoCompData, which uses the card table instead.
	 */
	public static final short[] compCnt							= {1,1,5000,100};
	
	public static final int 	RV_SCREEN_NONE					=   0;
	public static final int		RV_SCREEN_REWARD_BOX 			= 	1;
	public static final int		RV_SCREEN_ITEM_RAND				=   2;
	public static final int		RV_SCREEN_CHIPS					=	3;   
	public static final int		RV_SCREEN_TOUCH_ME				=	4;   
	public static final int		RV_SCREEN_MAX					=	5;
	
	
	/**
	 * Length of the daily reward-box card cycle; each card takes three entries in
	 * View_RewardBox.compensationVideo.
	 */
	public static final int 	VIDEO_DAY_BONUS_CNT 			= 	20;  
	
	
	/**
	 * Zeroes the persisted counters, unlike Init, which resets only the per-screen state and the
	 * stage play count.
	 */
	public void Initialize(){
		SetVideoRewardTotalCnt(0);
		SetVideoDayRewardCnt(0);
	}
	
	public void Init(){
		curScreen 			= -1;
		curCompKind 		= -1;
		limit_stagePlayCnt 	= 0;
	}
	
	// increase video reward counts, save them and update game work
	public void IncreaseVideoRewardCnt(int cnt){
		AddVideoRewardTotalCnt(cnt);
		// Only reward-box videos advance the daily count, which picks the next reward-box card.
		// The kind is the one applied when the video was shown (SetRvCompScreen).
		if( applyCompKind == COMP_TYPE_REWARD_BOX) {
			AddVideoDayRewardCnt(cnt); // increase reward count per day
		}		
		Applet.SaveFile(13, 0, 0);
		Applet.works.UpdateResult(8);
	}
	
	public void Update(){

	}
	
	
    /**
     * Writes the packed values, total first; LoadData must read them in the same order.
     */
    public void SaveData()
    {
    	ClbRms.writeInt(videoRewardTotalCnt);
    	ClbRms.writeInt(videoDayRewardCnt);
    }
    

	public void LoadData() {
		videoRewardTotalCnt 	= ClbRms.readInt();
		videoDayRewardCnt 		= ClbRms.readInt();
	}
	
	
	// set compensation value for the applied comp kind and screen
	public boolean SetVideoCompData() {
		if(	this.applyCompKind 	< 0 || this.applyCompKind  >= COMP_TYPE_MAX ||
			this.applyScreen 	< 0 || this.applyScreen  >= RV_SCREEN_MAX)
		{
			return false;
		}
		return this.SetVideoCompData(this.applyCompKind);
	}
	
	// set compensation value upon comp kind; reward box uses the day reward count
	public boolean SetVideoCompData(int apply_comp_kind) {
		if(	apply_comp_kind  < 0 || apply_comp_kind  >= COMP_TYPE_MAX )
		{
			return false;
		}
		
		switch(apply_comp_kind)
		{
		case COMP_TYPE_REWARD_BOX:		
			// Day count 1 gives card 0 and entries 0..2; count 20 gives card 19 and entries
			// 57..59; count 21 wraps to card 0. The count must be at least 1 here.
			int rewardCardCnt 		=  (GetVideoDayRewardCnt()-1) % VIDEO_DAY_BONUS_CNT; 
			compensation.Set(View_RewardBox.compensationVideo[rewardCardCnt*3], View_RewardBox.compensationVideo[rewardCardCnt*3+1], View_RewardBox.compensationVideo[rewardCardCnt*3+2]);
			break;
		case COMP_TYPE_CHIPS:
			compensation.Set(M_Compensation.COMPENSATION_CHIP, 0, compCnt[apply_comp_kind]);
			break;	
		case COMP_TYPE_ITEM_RAND:
			compensation.Set(M_Compensation.COMPENSATION_ITEM_RAND, 0, compCnt[apply_comp_kind]);
			break;		
		case COMP_TYPE_TOUCH_ME:
			compensation.Set(M_Compensation.COMPENSATION_TOUCH_ME, 0, compCnt[apply_comp_kind]);
			break;
		}
		
		
		return true;
	}
	
	public void SetRvCompScreen(){
		this.applyCompKind 	= curCompKind;
		this.applyScreen 	= curScreen;
	}
	
	public void ResetRvCompScreen(){
		// Once the day count reaches 20 it goes back to 0, so the next reward-box video raises it
		// to 1 and picks card 0 again.
		if(this.GetVideoDayRewardCnt() >= VIDEO_DAY_BONUS_CNT) this.SetVideoDayRewardCnt(0);
		
		this.applyScreen 	= -1;
		this.applyCompKind 	= -1;
	}
	
	
	// returns true once the stage play limit is reached, resetting the count
	public boolean CheckPlay_StagePlay(){	
		
		// At 5 or more it returns true and restarts from 0; at 4 it returns false and keeps the
		// count.
		if( limit_stagePlayCnt  >= 5) {
			limit_stagePlayCnt  = 0;
			return true;
		}
					
		return false;
	}
	
	
	public void ResetDay(){

	}
	
	public void StageClear(){

	}
	
	public void StageStart(){

	}
	
	public boolean CheckAvailRvBtn(int kind, int sceneKind, int errorState){
		curCompKind = -1;
		// curScreen takes the kind even when it is unknown, while curCompKind stays -1; each known
		// RV_SCREEN value maps to the COMP_TYPE one lower.
		curScreen = kind;
		switch(kind)
		{
		case RV_SCREEN_REWARD_BOX: 	
			curCompKind = COMP_TYPE_REWARD_BOX;
			return true;
		case RV_SCREEN_ITEM_RAND: 	
			curCompKind = COMP_TYPE_ITEM_RAND; 
			return true;
		case RV_SCREEN_CHIPS: 		
			curCompKind = COMP_TYPE_CHIPS; 
			return true;
		case RV_SCREEN_TOUCH_ME: 	
			curCompKind = COMP_TYPE_TOUCH_ME; 
			return true;
		}
		
		return false;
	}
	
	
	// draw reward video button
	public void DrawRvBtn(int x, int y, int lastState, int state, int errorState, PixelOp po){
		this.DrawRvBtn(x, y, lastState, state, errorState, curCompKind, po);
	}
	public void DrawRvBtn(int x, int y, int lastState, int state, int errorState, int compKind, PixelOp po){	
		int offsetY = 0;
		// When Applet.moveValue matches lastState and state equals errorState, the button shifts
		// by twice the negative tick; for example, tick -3 moves it by -6.
		if(Applet.move_tick < 0 && Applet.moveValue == lastState && state == errorState)
		{
			offsetY = Applet.move_tick << 1;
		}
		
		switch(compKind)
		{
		case COMP_TYPE_REWARD_BOX: 	
			Graph.DrawImage(Applet.imgBtnReward, x, y+offsetY,  0, 1, 0, 1, 1, 0, po);
			break;
		case COMP_TYPE_ITEM_RAND: 	
			// Item and chip buttons use a different image argument and add a count icon 30 pixels
			// to the right, showing 1 or 5000 from compCnt.
			Graph.DrawImage(Applet.imgBtnReward, x, y+offsetY,  0, 0, 0, 1, 1, 0, po);  
			Applet.DrawCompensationIcon(x+30, y+offsetY, 4, 0, compCnt[compKind]);
			break;
		case COMP_TYPE_CHIPS: 		
			Graph.DrawImage(Applet.imgBtnReward, x, y+offsetY,  0, 0, 0, 1, 1, 0, po); 
			Applet.DrawCompensationIcon(x+30, y+offsetY, 1, 0, compCnt[compKind]);
			break;
		case COMP_TYPE_TOUCH_ME: 	
			Graph.DrawImage(Applet.imgBtnReward, x, y+offsetY,  0, 1, 0, 1, 1, 0, po);
			break;
		}	
	}
	
	
	public int GetVideoRewardTotalCnt(){return ClbUtil.GetUnpackValueCipher(Applet.testValue,videoRewardTotalCnt);}
	public void SetVideoRewardTotalCnt(int value){videoRewardTotalCnt = ClbUtil.PackValueCipher(Applet.testValue, value);}
	/**
	 * Unpacks, adds, then repacks; the same holds for AddVideoDayRewardCnt.
	 */
	public void AddVideoRewardTotalCnt(int value){ SetVideoRewardTotalCnt(GetVideoRewardTotalCnt() + value);}
	
	public int GetVideoDayRewardCnt(){return ClbUtil.GetUnpackValueCipher(Applet.testValue,videoDayRewardCnt);}
	public void SetVideoDayRewardCnt(int value){videoDayRewardCnt = ClbUtil.PackValueCipher(Applet.testValue, value);}
	public void AddVideoDayRewardCnt(int value){ SetVideoDayRewardCnt(GetVideoDayRewardCnt() + value);}
}

package com.ellator.game.bpanim.cdata;

import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.game.EvtAction;

/**
 * The event queue behind Applet.gameEvent: up to three parts, run and drawn by EvtAction.
 */
public class GameEvtAction {
	public static final int EVENT_PART_MAXNUM = 3;

	public int				eventCnt;
	public boolean			bAction;
	public EvtActionPart[]	eventPart = new EvtActionPart[EVENT_PART_MAXNUM];
	public EvtAction		evtAction = new EvtAction();

	public GameEvtAction() {
		for(int i=0;i<EVENT_PART_MAXNUM;++i)
			eventPart[i] = new EvtActionPart();
	}

	/** Drops every queued part and its images. */
	public void init() {
		for(int i=0;i<EVENT_PART_MAXNUM;++i){
			ImgRelease(i);
			eventPart[i].mEventKind = EvtAction.EVEACT_NONE;
			eventPart[i].runState = 0;
		}
		eventCnt = 0;
		bAction = false;
	}

	public void Set(int user, int kind, int param, int param_2, int param_3, int param_4, int param_5, int param_6, int param_7) {
		evtAction.Set(this, user, kind, param, param_2, param_3, param_4, param_5, param_6, param_7);
	}

	public boolean InputKey(int gameKey) {
		return evtAction.InputKey(this, gameKey);
	}

	/** One frame of every part; true when a part was freed. */
	public boolean Run() {
		return evtAction.Run(this);
	}

	public void Draw() {
		evtAction.Draw(this);
	}

	public void ForceExit() {
		evtAction._ForceExit(this);
	}

	/** A new run state counts its ticks from 0. */
	public void ChangeRunState(int part, int runState) {
		eventPart[part].runState = runState;
		eventPart[part].mTick = 0;
		evtAction._ChangeRunState(this, part, runState);
	}

	/** Releases the part and moves the later parts down; the freed part object goes to the end for reuse. */
	public void Free(int part) {
		if(part < 0 || part >= eventCnt) return;
		EvtActionPart pEvtPart = eventPart[part];
		ImgRelease(part);
		pEvtPart.mEventKind = EvtAction.EVEACT_NONE;
		pEvtPart.runState = 0;
		for(int i=part;i<eventCnt-1;++i)
			eventPart[i] = eventPart[i+1];
		eventPart[--eventCnt] = pEvtPart;
		if(eventCnt == 0) bAction = false;
	}

	public void ImgRelease(int part) {
		EvtActionPart pEvtPart = eventPart[part];
		cons.SAFE_DELETE_ANICONTAINER(pEvtPart.aniContainer[0]);
		pEvtPart.aniContainer[0] = null;
		cons.SAFE_DELETE_IMAGE(pEvtPart.ppImg[0]);
		pEvtPart.ppImg[0] = null;
		evtAction._ImgRelease(pEvtPart);
	}
}

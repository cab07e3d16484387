package com.ellator.game.bpanim.social;

import com.ellator.game.bpanim.ads.AdControl;

/**
 * Applet.netManager: the server work queue (netData) and the ads (adControl).
 */
public class NetManager {

	public NetRwData	netData 	= new NetRwData();
	public AdControl	adControl 	= new AdControl();

	private byte		pushRecieve = 1;	// push on/off option, written with the options (SaveFile 0)

	// logo screen (2)
	public void InitStart() {
		netData.initialize();
	}

	// title screen (3): register the device with the server
	public void InitStart_2() {
		netData.SetNetWork(NetRwData.WORK_INIT_DATA, 0, 0, 0, 0, 0);
		netData.NetWorkStart();
	}

	// Runs on the network thread once the server has given the user id: the gift list can now be
	// asked for, and the running queue picks the job up.
	public void GcmRegistFinish() {
		netData.SetNetWork(NetRwData.WORK_GIFTLIST_REQUEST, 0, 0, 0, 0, 0);
	}

	public byte GetPushRecieve()				{ return pushRecieve; }
	public void SetPushRecieve(byte value)		{ pushRecieve = value; }
}

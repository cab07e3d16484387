/*
 * Holds one payment record; SaveData writes its fields through ClbRms in a fixed order of int,
 * byte, byte, int, int and long, and always returns 1.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.lib.ClbRms;

public class PayChargingData
{
	private int	order;
	private byte	code;
	private byte	kindName;
	
	private int		cnt;
	
	private int		money;
	private long	date;
	
	public int SaveData()
	{
		ClbRms.writeInt(order);
		ClbRms.writeByte(code);
		ClbRms.writeByte(kindName);
		ClbRms.writeInt(cnt);
		ClbRms.writeInt(money);
		ClbRms.writeLong(date);
		
		return 1;
	}
}

/*
 * Holds one stage's ranking: up to 30 scores with matching id strings, plus the player's own order
 * and score and an update time. SaveData and LoadData move the first personCnt entries through
 * ClbRms in the same order, and Copy duplicates another instance.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.lib.ClbRms;
import com.ellator.game.bpanim.lib.ClbUtil;

/* order of rank for one stage */ 
public class RankStage {
	public static final byte PERSON_MAXNUMBER = 30;
	public long[] rank_score = new long[PERSON_MAXNUMBER];
	public String[] rank_id = new String[PERSON_MAXNUMBER];
	
	public int my_order;
	public long my_score;
	public long update_time;
	public byte personCnt;
	
	public void init() {
		personCnt = 0;
		ClbUtil.memset(rank_score, 0L, 0, rank_score.length);
		for(int i=0;i<PERSON_MAXNUMBER;i++) rank_id[i] = "";
		my_order = 0;
		my_score = 0;
		update_time = 0;
	}
	
	public void SaveData(int order_max_size) {
		// Only 1 to 30 replace personCnt. A value of 0 keeps the previous count.
		if ((order_max_size > 0) && (order_max_size <= PERSON_MAXNUMBER)) personCnt = (byte)order_max_size;
		
		ClbRms.writeByte(personCnt);
		// Only the first personCnt scores and ids are written, so entries past that count are not
		// saved.
		ClbRms.writeLongArray(rank_score, 0, personCnt);
		ClbRms.writeInt(my_order);
		ClbRms.writeLong(my_score);
		ClbRms.writeLong(update_time);
		
		for(int i=0;i<personCnt;i++) {
			byte[] buffer;
			buffer = rank_id[i].getBytes();
			// Each id is written as a length byte followed by its bytes in the platform default
			// charset.
			ClbRms.writeByte((byte)buffer.length);
			ClbRms.writeByteArray(buffer, 0, buffer.length);
		}
	}
	
	public void LoadData() {
		personCnt = (byte)ClbRms.readByte();
		ClbRms.readLongArray(rank_score, 0, personCnt);
		my_order = ClbRms.readInt();
		my_score = ClbRms.readLong();
		update_time = ClbRms.readLong();
		
		for(int i=0;i<personCnt;i++) {
			// The mask undoes sign extension: a 200-byte id is stored as -56 and read back as 200.
			int len = ClbRms.readByte() & 0xFF;
			byte[] buffer = new byte[len];
			ClbRms.readByteArray(buffer, 0, len);
			rank_id[i] = new String(buffer);
		}
	}
	
	public void Copy(RankStage other) {
		personCnt = other.personCnt;
		// All 30 slots are copied, not just personCnt, and the ids share the same String objects,
		// which is harmless because Strings are immutable.
		ClbUtil.memcpy(other.rank_score, 0, rank_score, 0, RankStage.PERSON_MAXNUMBER);
		for(int i=0;i<PERSON_MAXNUMBER;i++) rank_id[i] = other.rank_id[i];
		my_order = other.my_order;
		my_score = other.my_score;
		update_time = other.update_time;
	}
}

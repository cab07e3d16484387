/*
 * A single FAQ entry: an order number, a question date, an answer date, and the question and
 * answer texts. It is written to and read from the shared ClbRms stream in one fixed field order,
 * so SaveData and LoadData must stay in step. Copy duplicates another entry field by field.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.lib.ClbRms;

public class FaqData {
	public int order = 0;
	public long questDate = 0;
	public long ansDate = 0;
	public String question = "";
	public String answer = "";

	public FaqData(){

	}

	public void SaveData(){
		ClbRms.writeInt(order);
		ClbRms.writeLong(questDate);
		ClbRms.writeLong(ansDate);

		byte[] tempChar;
		tempChar = question.getBytes();
		// The length is stored in one byte, so each string must encode to at most 255 bytes for
		// LoadData to read it back whole.
		ClbRms.writeByte((byte)tempChar.length);
		ClbRms.writeByteArray(tempChar,0,tempChar.length);

		tempChar = answer.getBytes();
		ClbRms.writeByte((byte)tempChar.length);
		ClbRms.writeByteArray(tempChar,0,tempChar.length);
	}

	public void LoadData(){
		byte[] tempChar;
		int len;

		order = ClbRms.readInt();
		questDate = ClbRms.readLong();
		ansDate = ClbRms.readLong();

		// Masking with 0xFF turns the stored byte back into 0..255. For example, a length of 200
		// written as byte -56 reads back as 200.
		len = ClbRms.readByte() & 0xFF;
		tempChar = new byte[len];
		ClbRms.readByteArray(tempChar,0,len);
		question = new String(tempChar);
		
		len = ClbRms.readByte() & 0xFF;
		tempChar = new byte[len];
		ClbRms.readByteArray(tempChar,0,len);
		answer = new String(tempChar);
	}

	public void Copy(FaqData oriData){
		order = oriData.order;
		questDate = oriData.questDate;
		ansDate = oriData.ansDate;
		question = oriData.question;
		answer = oriData.answer;
	}
}

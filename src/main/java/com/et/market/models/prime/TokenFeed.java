/*
 * Feed object whose only field holds one Token, reached through a getter and setter.
 */
package com.et.market.models.prime;

import com.et.market.models.PrimeBusinessObject;

public class TokenFeed extends PrimeBusinessObject{
	Token data;

	public Token getData() {
		return data;
	}

	public void setData(Token data) {
		this.data = data;
	}
	

}

/*
 * Five constants, LOADING through NETWORK_ERROR, for reporting a load's state.
 */
package in.slike.player.v3.network;

public enum NetworkState {
	LOADING,LOADED,ERROR,EMPTY,NETWORK_ERROR
}

// Stand-in for the host framework (see README).
package com.quicksdk.ex;

public enum ExNode {
	INIT, EXIT, PAY
}

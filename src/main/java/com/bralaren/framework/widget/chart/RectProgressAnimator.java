/*
 * Worker thread that counts up from 0 past the bar's targetProgress, jumping by 8 until within 5
 * of it and then by 1, posting each count to progressHandler every 40 ms.
 */
package com.bralaren.framework.widget.chart;

class RectProgressAnimator extends Thread {
	final RectProgressBar rectBar;
	RectProgressAnimator(RectProgressBar mpb){
		this.rectBar = mpb;
	}
	@Override
	public void run() {
		int temp = 0;
		while(temp <= rectBar.targetProgress){
			try {
				if(temp < rectBar.targetProgress - 5){
					temp += 8;
				}else{
					temp++;	
				}
				
				rectBar.progressHandler.sendEmptyMessage(temp);
				sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		super.run();
	}
}

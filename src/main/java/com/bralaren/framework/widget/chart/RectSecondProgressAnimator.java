/*
 * Worker thread that counts up from 0 past targetProgress2, jumping by 8 until within 5 of it and
 * then by 1, posting each count to progressHandler2 every 40 ms.
 */
package com.bralaren.framework.widget.chart;

class RectSecondProgressAnimator extends Thread {
	final RectProgressBar rectBar;
	RectSecondProgressAnimator(RectProgressBar mpb){
		this.rectBar = mpb;
	}
	@Override
	public void run() {
		int temp = 0;
		while(temp <= rectBar.targetProgress2){
			try {
				if(temp < rectBar.targetProgress2 - 5){
					temp += 8;
				}else{
					temp++;	
				}
				
				rectBar.progressHandler2.sendEmptyMessage(temp);
				sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		super.run();
	}

}

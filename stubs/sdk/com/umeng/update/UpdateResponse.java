// Stand-in for the Umeng SDK (com.umeng): details of an available update (the stand-in never has one).
package com.umeng.update;

public class UpdateResponse {
}

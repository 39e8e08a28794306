/*
 * Creates and fetches announcements. addAnnounce turns the image paths into a quoted bracket list,
 * picks a display type from the selected range and posts everything with a VoidParser, so the
 * caller only learns the status. getAnnounce posts an id and parses the reply with the model's own
 * parser, which comes from createParser.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.activity.UserSelectActivity;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.AnnounceEntity;
import com.dorsario.ydzw.app.parser.VoidParser;
import com.dorsario.ydzw.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AnnounceModel extends BaseModel<AnnounceEntity> {

    public AnnounceModel(ITaskContext context) {
        super(context);
    }

    @Override
    protected IParser<AnnounceEntity> createParser() {
        return new AnnounceParser(this);
    }

    public void addAnnounce(String title, String content, ArrayList<String> imagePaths, UserSelectActivity.SelectRange selectRange, int types, Callback<Void> callback){


        StringBuilder strBuilder = new StringBuilder();
        // With null paths the path field is sent as an empty string, while an empty list gives
        // "[]".
        if(imagePaths != null){
            strBuilder.append("[");
            for(int i=0;i<imagePaths.size();i++){
                // Example: paths a.jpg and b.jpg become ['a.jpg','b.jpg']; the index check keeps a
                // comma from following the last item.
                strBuilder.append("'").append(imagePaths.get(i)).append("'");
                if(i != (imagePaths.size()-1)){
                    strBuilder.append(",");
                }
            }
            strBuilder.append("]");
        }

        StringBuilder addApplyUrl = new StringBuilder().append(ApiConstant.API_ANNOUNCE_ADD);

        HashMap<String, Object> postData = new HashMap<String, Object>();
        postData.put("title", title);
        postData.put("content", content);
        postData.put("types",types);
        // The first non-empty id decides the display type: a company id gives 1, otherwise a
        // department id gives 2, otherwise 3 is used for chosen users. selectRange itself must not
        // be null.
        if(!StringUtils.isEmpty(selectRange.companyId)){
            //所有
            postData.put("displayType", 1);
        }else if(!StringUtils.isEmpty(selectRange.deptId)){
            //部门
            postData.put("displayType", 2);
        }else{
            //人员
            postData.put("displayType", 3);
        }

        // All three ids are sent as they are, including the ones that did not decide the display
        // type.
        postData.put("companyId", selectRange.companyId);
        postData.put("departmentId", selectRange.deptId);
        postData.put("userIds", selectRange.userId);
        postData.put("path",strBuilder.toString());

        postData(addApplyUrl.toString(), postData, new VoidParser(), callback);
    }


    /**
     * This overload falls back to the model's getParser, so the reply is parsed as an
     * AnnounceEntity.
     */
    public void getAnnounce(String annId, Callback<AnnounceEntity> callback){
        StringBuilder strBuilder = new StringBuilder().append(ApiConstant.API_ANNOUNCE_GETINFO);
        HashMap<String, Object> postData = new HashMap<String, Object>();
        postData.put("annId", annId);
        postData(strBuilder.toString(), postData, callback);
    }
}

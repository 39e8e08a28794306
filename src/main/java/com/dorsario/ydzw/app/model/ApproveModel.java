/*
 * Sends new approval requests and handles existing ones. Both calls build form data, post it to
 * their own endpoint and parse the reply with the model's parser. That parser is the VoidParser
 * from createParser, so callers only get a success or failure status.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.parser.VoidParser;
import com.dorsario.ydzw.utils.StringUtils;

import java.util.HashMap;

public class ApproveModel extends BaseModel<Void> {

    public ApproveModel(ITaskContext context) {
        super(context);
    }

    @Override
    protected IParser<Void> createParser() {
        return new VoidParser();
    }

    /**
     * The companyId comes from the logged-in user. f_userid is sent under the key f_userId, and
     * c_userid is the optional copy recipient.
     */
    public void addApprove(String title, String content, String f_userid, String c_userid, Callback<Void> callback){
        StringBuilder addApplyUrl = new StringBuilder().append(ApiConstant.API_APPROVE_ADD);
        HashMap<String, Object> postData = new HashMap<String, Object>();
        postData.put("companyId", UserEntity.get().getCompanyId());
        postData.put("title", title);
        postData.put("content", content);
        postData.put("f_userId",f_userid);

        //抄送
        if(!StringUtils.isEmpty(c_userid)){
            // This is reached only for a non-empty copy recipient; otherwise the c_userId key is
            // left out of the request rather than sent blank.
            postData.put("c_userId", c_userid);
        }
        postData(addApplyUrl.toString(), postData, callback);
    }

    /**
     * The types value is posted as given for the approval named by approveId; unlike addApprove,
     * no companyId is sent.
     */
    public void chgApprove(String approveId, int types, Callback<Void> callback){
        StringBuilder addApplyUrl = new StringBuilder().append(ApiConstant.API_APPROVE_HANDLE);
        HashMap<String, Object> postData = new HashMap<String, Object>();
        postData.put("approveId", approveId);
        postData.put("types", types);
        postData(addApplyUrl.toString(), postData, callback);
    }
}

/*
 * Model of the car-brand response grouped by first letter. ResultBean has one list field per
 * letter key, and each ABean holds a brand's name, two ids, logo and initial. There are 22 letter
 * fields; E, I, U and V have none, so brands under those keys are not held by this class.
 */
package cn.evtavik.android.modules.manage;

import java.util.List;

/** 汽车品牌 (goods/getcarbrand) 的应答，按首字母分组 */
public class CarBrandBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Each field name is the uppercase letter used as the key in the response.
     */
    public static class ResultBean {
        private List<ABean> A;
        private List<ABean> B;
        private List<ABean> C;
        private List<ABean> D;
        private List<ABean> F;
        private List<ABean> G;
        private List<ABean> H;
        private List<ABean> J;
        private List<ABean> K;
        private List<ABean> L;
        private List<ABean> M;
        private List<ABean> N;
        private List<ABean> O;
        private List<ABean> P;
        private List<ABean> Q;
        private List<ABean> R;
        private List<ABean> S;
        private List<ABean> T;
        private List<ABean> W;
        private List<ABean> X;
        private List<ABean> Y;
        private List<ABean> Z;

        /**
         * Each letter getter returns the list held for that letter, or null when no list was set.
         */
        public List<ABean> getA() {
            return A;
        }

        public List<ABean> getB() {
            return B;
        }

        public List<ABean> getC() {
            return C;
        }

        public List<ABean> getD() {
            return D;
        }

        public List<ABean> getF() {
            return F;
        }

        public List<ABean> getG() {
            return G;
        }

        public List<ABean> getH() {
            return H;
        }

        public List<ABean> getJ() {
            return J;
        }

        public List<ABean> getK() {
            return K;
        }

        public List<ABean> getL() {
            return L;
        }

        public List<ABean> getM() {
            return M;
        }

        public List<ABean> getN() {
            return N;
        }

        public List<ABean> getO() {
            return O;
        }

        public List<ABean> getP() {
            return P;
        }

        public List<ABean> getQ() {
            return Q;
        }

        public List<ABean> getR() {
            return R;
        }

        public List<ABean> getS() {
            return S;
        }

        public List<ABean> getT() {
            return T;
        }

        public List<ABean> getW() {
            return W;
        }

        public List<ABean> getX() {
            return X;
        }

        public List<ABean> getY() {
            return Y;
        }

        public List<ABean> getZ() {
            return Z;
        }

        /**
         * The same ABean type is used for every letter group; car_brand_id and id are separate
         * fields that this code does not relate.
         */
        public static class ABean {
            private String name;
            private String car_brand_id;
            private String id;
            private String logo;
            private String initial;

            public String getName() {
                return name;
            }

            public String getCar_brand_id() {
                return car_brand_id;
            }

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getInitial() {
                return initial;
            }
        }
    }
}
